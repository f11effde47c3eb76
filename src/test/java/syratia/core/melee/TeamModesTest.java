/*
 * Checks that TeamModes scans opponents in order and returns the mode set of the first one whose
 * name key has a table entry, falling back when none does. It also checks that the key is the
 * trimmed name up to its first space. The enemies helper wraps plain names in EnemyInfo.
 */
package syratia.core.melee;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.Test;

import syratia.core.melee.TeamModes.Mode;
import syratia.core.world.EnemyInfo;

public final class TeamModesTest {

    private static List<EnemyInfo> enemies(String... names) {
        List<EnemyInfo> list = new ArrayList<>();
        for (String n : names) list.add(new EnemyInfo(n));
        return list;
    }

    @Test
    public void emptyTableGivesTheDefault() {
        // The one-argument form finds no entry for these names and returns DEFAULT itself.
        assertSame(TeamModes.DEFAULT, TeamModes.against(enemies("Foo 1.0 (3)", "Bar")));
    }

    @Test
    public void firstEnemyWithAnEntryWins() {
        Set<Mode> gang = TeamModes.of(Mode.GANG);
        Set<Mode> pack = TeamModes.of(Mode.PACK);
        Map<String, Set<Mode>> table = Map.of("Foo", gang, "Bar", pack);
        // "Foo 2.0 (232)" and "Foo" share the entry.
        assertSame(pack, TeamModes.against(enemies("Baz", "Bar 1.1", "Foo"), table, TeamModes.NONE));
        // "Foo 2.0 (232)" keys to "Foo", so gang wins before "Bar" is reached.
        assertSame(gang, TeamModes.against(enemies("Foo 2.0 (232)", "Bar"), table, TeamModes.NONE));
        assertSame(TeamModes.NONE, TeamModes.against(enemies("Baz 1.0"), table, TeamModes.NONE));
        // An empty opponent list returns the given fallback unchanged.
        assertSame(TeamModes.NONE, TeamModes.against(enemies(), table, TeamModes.NONE));
    }

    @Test
    public void keyIsTheNameUpToItsFirstSpace() {
        assertEquals("Foo", TeamModes.key("Foo"));
        // Both ends are trimmed before the cut, so leading spaces do not give an empty key.
        assertEquals("Foo", TeamModes.key(" Foo 2.0 (232) "));
        assertEquals("Foo", TeamModes.key("Foo 1.0 (2) (3)"));
        assertEquals("Foo", TeamModes.key("Foo (beta)"));
    }
}
