package syratia.core.melee;

import syratia.core.world.EnemyInfo;

import java.util.Collections;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The round's team plan: a fixed set of modes picked per opponent from a designed table,
 * falling back to a default when no opponent has an entry.
 */
public final class TeamModes {

    public static final boolean FORCE_SOFT = false;
    public static final boolean FORCE_GANG = false;
    public static final boolean FORCE_FINISH = false;
    public static final boolean FORCE_LEARN = false;
    public static final boolean FORCE_PACK = false;
    public static final boolean FORCE_SCREEN = false;
    public static final boolean FORCE_POOL = false;

    /** What the team does this round. */
    public enum Mode { SOFT, GANG, FINISH, LEARN, PACK, SCREEN, POOL }

    public static final Set<Mode> NONE = Collections.unmodifiableSet(EnumSet.noneOf(Mode.class));
    private TeamModes() {}

    /** Modes from flags; null entries are skipped. */
    static Set<Mode> of(Mode... raised) {
        EnumSet<Mode> s = EnumSet.noneOf(Mode.class);
        // Duplicates collapse into one entry.
        for (Mode m : raised) if (m != null) s.add(m);
        return Collections.unmodifiableSet(s);
    }

    /** Designed modes, per opponent key: no entry yet. */
    static final Map<String, Set<Mode>> TABLE = table();
    static final Set<Mode> DEFAULT = of();

    private static Map<String, Set<Mode>> table() {
        Map<String, Set<Mode>> t = new HashMap<>();
        // Left empty, so against(enemies) always returns DEFAULT.
        return Collections.unmodifiableMap(t);
    }

    /** Opponent name -> table key: strips trailing numeric " (n)" suffixes, then keeps
     *  everything before the first space ("Shadow 4.1e" -> "Shadow", "DrussGT 2.0 (232)" ->
     *  "DrussGT"). */
    static String key(String name) {
        String s = name.trim();
        // Repeats, so stacked suffixes all go: "Bot 1.0 (2) (3)" becomes "Bot 1.0", then "Bot" at
        // the first space.
        while (s.endsWith(")")) {                 //suffix like "(232)"
            int open = s.lastIndexOf(" (");
            // Stops when there is no " (" or nothing between the parens; an empty "()" would
            // otherwise pass the digit check vacuously and be stripped.
            if (open < 0 || open + 2 >= s.length() - 1) break;
            boolean digits = true;                //digits between the parens
            for (int i = open + 2; i < s.length() - 1; i++) {
                digits &= Character.isDigit(s.charAt(i));
            }
            if (!digits) break;
            s = s.substring(0, open).trim();
        }
        int space = s.indexOf(' ');
        return space < 0 ? s : s.substring(0, space);
    }

    /** The modes designed for these opponents (first table hit, else the default). */
    public static Set<Mode> against(List<EnemyInfo> enemies) {
        return against(enemies, TABLE, DEFAULT);
    }

    /** The designed-table lookup over any table and fallback. */
    static Set<Mode> against(List<EnemyInfo> enemies, Map<String, Set<Mode>> table, Set<Mode> fallback) {
        // Enemy order decides: the first enemy whose key has an entry wins, and an empty list
        // gives the fallback.
        for (EnemyInfo e : enemies) {
            Set<Mode> m = table.get(key(e.name));
            // The table's own set is returned, not a copy.
            if (m != null) return m;
        }
        return fallback;
    }
}
