/*
 * Carries one opponent's full reported name, stored as given, for the core rules to read.
 */
package syratia.core.world;

/**
 * What the core rules know of one opponent: its full name, such as "Foo 1.0 (3)".
 */
public final class EnemyInfo {

    /** The opponent's full name, as the battle reports it. */
    public final String name;

    /** An opponent known by {@code name}. */
    public EnemyInfo(String name) {
        this.name = name;
    }
}
