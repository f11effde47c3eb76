/*
 * Checks that ShieldList.parse splits text lines into list names and stack-off names, which follow
 * the exact prefix "stack-off:", and skips blank and comment lines. It also checks how matches and
 * onStackOffList compare opponent names with those two sets. size, isEmpty and the cap count only
 * list names, and the cap also holds for stack-off names.
 */
package syratia.core.shieldmode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public final class ShieldListTest {

    @Test
    public void listMatchesNamesAndStackOff() {
        // The comment and the blank line are skipped, and the stack-off entry is not counted, so
        // size is 1.
        ShieldList list = ShieldList.parse(Arrays.asList("# shield", "", "Walker", "stack-off:Rammer"));
        assertEquals(1, list.size());
        assertFalse(list.isEmpty());
        assertTrue(list.matches("Walker 2.0"));
        assertFalse(list.matches("Rammer"));
        // A bare stack-off entry also matches a versioned opponent name.
        assertTrue(list.onStackOffList("Rammer 0.9"));
        assertFalse(list.onStackOffList("Walker"));
    }

    @Test
    public void parseSkipsCommentsCollapsesSpaceAndReadsThePrefixCaseSensitively() {
        ShieldList list = ShieldList.parse(Arrays.asList(
                "  # comment", "   ", "Crusher   1.2", "Foo # bar", "Stack-Off:Baz", null));
        assertEquals(3, list.size());
        // Runs of spaces collapse and ends are trimmed on both sides before names are compared.
        assertTrue(list.matches(" Crusher 1.2 "));
        assertTrue(list.matches("Foo # bar"));
        // The prefix is case-sensitive, so that line is a list name.
        assertTrue(list.matches("Stack-Off:Baz"));
        assertFalse(list.onStackOffList("Baz"));
        assertFalse(list.matches("# comment"));
    }

    @Test
    public void bareEntryMatchesAnyVersionAVersionedOneOnlyItself() {
        ShieldList list = ShieldList.parse(Arrays.asList("Walker", "Crusher 1.2"));
        assertTrue(list.matches("Walker"));
        assertTrue(list.matches("Walker  3.1"));
        assertTrue(list.matches("Crusher 1.2"));
        // A versioned entry matches only that exact version, and never the bare name.
        assertFalse(list.matches("Crusher 1.3"));
        assertFalse(list.matches("Crusher"));
        // A null name gives false rather than an exception.
        assertFalse(list.matches(null));
    }

    @Test
    public void nothingKeptGivesNoneAndStackOffAloneIsEmpty() {
        assertSame(ShieldList.NONE, ShieldList.parse(null));
        // A stack-off prefix with a blank name adds nothing, and when nothing is kept parse
        // returns the shared NONE.
        assertSame(ShieldList.NONE, ShieldList.parse(Arrays.asList("# only", "", "stack-off: ")));
        ShieldList stackOnly = ShieldList.parse(Arrays.asList("stack-off:Rammer"));
        // A list holding only stack-off names counts as empty, yet its stack-off lookups still
        // work.
        assertTrue(stackOnly.isEmpty());
        assertEquals(0, stackOnly.size());
        assertTrue(stackOnly.onStackOffList("Rammer"));
    }

    @Test
    public void entriesPastTheCapAreDropped() {
        List<String> lines = new ArrayList<>();
        // The loop runs MAX_ENTRIES plus one times, putting one name past the cap into each set.
        for (int i = 0; i <= ShieldList.MAX_ENTRIES; i++) {
            lines.add("Bot" + i);
            lines.add(ShieldList.STACK_OFF_PREFIX + "Bot" + i);
        }
        ShieldList list = ShieldList.parse(lines);
        assertEquals(ShieldList.MAX_ENTRIES, list.size());
        // The first MAX_ENTRIES names read stay; the one after them is dropped from each set.
        int last = ShieldList.MAX_ENTRIES - 1;
        assertTrue(list.matches("Bot" + last));
        assertFalse(list.matches("Bot" + ShieldList.MAX_ENTRIES));
        assertTrue(list.onStackOffList("Bot" + last));
        assertFalse(list.onStackOffList("Bot" + ShieldList.MAX_ENTRIES));
    }
}
