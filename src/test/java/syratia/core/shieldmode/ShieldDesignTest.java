/*
 * Checks that ShieldDesign.parse reads a comma list of switch names into a set, and that toString
 * prints it in one fixed order that parses back. It also checks how bases depends on turn and
 * prior, and which damage, lost-round, downed and dry counts make trialFails report a failure.
 */
package syratia.core.shieldmode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public final class ShieldDesignTest {

    @Test
    public void switchSetParsesPrintsAndCountsBases() {
        // Input order is ignored: prior and wall print as "wall,prior", and prior alone lifts
        // bases to 5.
        ShieldDesign d = ShieldDesign.parse("prior,wall");
        assertEquals("wall,prior", d.toString());
        assertEquals(5, d.bases());
    }

    @Test
    public void parseTrimsIgnoresCaseAndEmptySegments() {
        // Each segment is trimmed and lowercased, and empty segments between commas are skipped.
        assertEquals("hold,learn", ShieldDesign.parse(" Hold ,, LEARN,").toString());
        // When no switch is left, parse returns the shared NONE instance.
        assertSame(ShieldDesign.NONE, ShieldDesign.parse(""));
        assertSame(ShieldDesign.NONE, ShieldDesign.parse(" , "));
        // "all" leaves wall, trial and prior alone.
        assertEquals("hold,learn,mode,stay,turn", ShieldDesign.parse("all").toString());
        IllegalArgumentException e =
            assertThrows(IllegalArgumentException.class, () -> ShieldDesign.parse("hold, Bogus "));
        // The message keeps the raw segment, surrounding spaces included.
        assertEquals("unknown shield switch:  Bogus ", e.getMessage());
    }

    @Test
    public void toStringHasAFixedOrderAndParsesBack() {
        String every = "hold,learn,mode,stay,turn,wall,trial,prior";
        assertEquals(every, ShieldDesign.parse("prior,trial,wall,turn,stay,mode,learn,hold").toString());
        assertEquals(every, ShieldDesign.parse(every).toString());
        assertEquals("none", ShieldDesign.NONE.toString());
        // "none" is only printed, so NONE's text does not parse back.
        assertThrows(IllegalArgumentException.class, () -> ShieldDesign.parse("none"));
    }

    @Test
    public void basesAreFiveWithTurnOrPrior() {
        assertEquals(5, ShieldDesign.parse("turn").bases());
        assertEquals(5, ShieldDesign.parse("prior").bases());
        // Without turn or prior, all six other switches still give only 4.
        assertEquals(4, ShieldDesign.parse("hold,learn,mode,stay,wall,trial").bases());
    }

    @Test
    public void trialVerdict() {
        assertFalse(ShieldDesign.trialFails(10, 40, 0, 15, 5));
        // The same numbers fail once two rounds are lost.
        assertTrue(ShieldDesign.trialFails(10, 40, 2, 15, 5));
    }

    @Test
    public void damageLineAndLostRoundsGates() {
        // Budget 40 draws the line at 35 + 0.25 * 40 = 45.
        assertFalse(ShieldDesign.trialFails(45, 40, 0, 0, 0));
        // The line is inclusive: exactly 45 passes and anything above fails.
        assertTrue(ShieldDesign.trialFails(45.01, 40, 0, 0, 0));
        assertFalse(ShieldDesign.trialFails(0, 0, 1, 0, 0));
        assertTrue(ShieldDesign.trialFails(0, 0, 2, 0, 0));
    }

    @Test
    public void downAndBlankGates() {
        // With 20 judged bullets, 9 downed fails and 10 downed passes.
        assertTrue(ShieldDesign.trialFails(0, 0, 0, 9, 11));
        assertFalse(ShieldDesign.trialFails(0, 0, 0, 10, 10));
        // Below 20 judged bullets the DOWN gate is off, but the BLANK gate is not.
        assertFalse(ShieldDesign.trialFails(0, 0, 0, 1, 18));
        assertFalse(ShieldDesign.trialFails(0, 0, 0, 0, 5));
        // With no downed bullets, five dry ones pass and six fail.
        assertTrue(ShieldDesign.trialFails(0, 0, 0, 0, 6));
    }
}
