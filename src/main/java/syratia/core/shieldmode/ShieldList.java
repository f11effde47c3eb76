package syratia.core.shieldmode;

import java.util.Collections;
import java.util.Set;
import java.util.TreeSet;

/**
 * Opponent lists for the shield, read from directive lines:
 *
 * <ul>
 *   <li><b>list</b> — one opponent name per line</li>
 *   <li><b>stack-off:</b> — names whose presence disables stacking</li>
 * </ul>
 *
 * Matching is whitespace-insensitive and accepts a bare name against a
 * versioned opponent. The object is immutable.
 */
public final class ShieldList {

    /** Entry cap, per set. */
    public static final int MAX_ENTRIES = 4096;

    public static final ShieldList NONE = new ShieldList(
            Collections.emptySet(), Collections.emptySet());

    /** Directive prefix for stack-off names. */
    public static final String STACK_OFF_PREFIX = "stack-off:";

    private final Set<String> entries;
    private final Set<String> stackOff;

    private ShieldList(Set<String> entries, Set<String> stackOff) {
        this.entries = entries;
        this.stackOff = stackOff;
    }

    /** Build a list from directive lines: {@code stack-off:<name>}
     *  entries go to the stack-off set, everything else is a list name;
     *  blank lines and {@code #} comments are skipped and whitespace
     *  collapses. */
    public static ShieldList parse(Iterable<String> lines) {
        Set<String> entries = new TreeSet<>();
        Set<String> stackOff = new TreeSet<>();
        if (lines != null) {
            for (String line : lines) {
                if (line == null) continue;
                // Uses the same normalisation as matches and onStackOffList, so "Foo   1.0" in a
                // file matches a robot named "Foo 1.0".
                String entry = line.trim().replaceAll("\\s+", " ");
                // Only whole lines starting with '#' after trimming are comments. A '#' later in
                // the line stays in the name.
                if (entry.isEmpty() || entry.startsWith("#")) continue;
                // The prefix is case-sensitive and must start the trimmed line. A line like
                // "Stack-Off:Foo" becomes a list entry.
                if (entry.startsWith(STACK_OFF_PREFIX)) {
                    String name = entry.substring(STACK_OFF_PREFIX.length()).trim();
                    // Empty names are skipped. After MAX_ENTRIES distinct names, further ones are
                    // dropped silently. A TreeSet removes duplicates, so a repeated name takes up
                    // no extra space.
                    if (!name.isEmpty() && stackOff.size() < MAX_ENTRIES) stackOff.add(name);
                } else if (entries.size() < MAX_ENTRIES) {
                    entries.add(entry);
                }
            }
        }
        // Nothing kept, including null input, gives the shared NONE.
        if (entries.isEmpty() && stackOff.isEmpty()) return NONE;
        return new ShieldList(Collections.unmodifiableSet(entries),
                Collections.unmodifiableSet(stackOff));
    }

    /** Whether {@code robotName} is listed, either by its exact
     *  whitespace-collapsed name or by the name without its version. */
    public boolean matches(String robotName) {
        if (robotName == null || entries.isEmpty()) return false;
        String name = robotName.trim().replaceAll("\\s+", " ");
        // A bare entry "Foo" matches "Foo 1.2". An entry "Foo 1.2" matches only that exact
        // version.
        return entries.contains(name) || entries.contains(withoutVersion(name));
    }

    /** Whether {@code robotName} is on the stack-off list. */
    public boolean onStackOffList(String robotName) {
        if (robotName == null || stackOff.isEmpty()) return false;
        String name = robotName.trim().replaceAll("\\s+", " ");
        return stackOff.contains(name) || stackOff.contains(withoutVersion(name));
    }

    /**
     * Counts list entries only. A list holding only stack-off names reports empty.
     */
    public boolean isEmpty() { return entries.isEmpty(); }
    public int size() { return entries.size(); }

    /** The name up to its first space, i.e. with the version token stripped. */
    static String withoutVersion(String name) {
        // Cuts at the first space, so "My Bot 1.0" becomes "My", not "My Bot".
        int space = name.indexOf(' ');
        return space < 0 ? name : name.substring(0, space);
    }
}
