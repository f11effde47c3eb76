package syratia.core.duel;

/**
 * Cross-file design switches for Syratia's movement layer.
 *
 * <p>These are plain fields rather than enum variants: each switch guards a
 * conditional block in the movement code.
 */
final class MoveDesign {

    /**
     * Holds only static switches, so it is never instantiated. Each switch is a compile-time
     * constant, and Java inlines such constants into the classes that read them. After changing a
     * value, recompile every class that uses it. A block guarded by a false switch still has to
     * compile.
     */
    private MoveDesign() {}

    // --- wave surf ---
    /** Second virtual wave. Off. */
    static final boolean HEAT_WAVE = false;
    /** Dwell on heat. On. */
    static final boolean HEAT_HOLD = true;

    // --- room aversion, top-level: off ---
    static final boolean ESCAPE_ROOM = false;

    // --- protean GF surfer: off ---
    static final boolean PROTEAN = false;
    /** Dwell of the protean surfer. */
    static final int PROTEAN_DWELL = 1;

    // --- aiming ---
    /** Split gun. Off. */
    static final boolean GUN_SPLIT = false;
    /** Replicator twin. Off. */
    static final boolean REPLICATOR = false;
    /** Gun gate. Off. */
    static final boolean GUN_GATE = false;

    // --- identification: the re-mirror hold at 650, off ---
    static final boolean HOLD_650 = false;

    // --- distancing: off ---
    static final boolean DISTANCING_TO_ENEMY = false;

    // --- bullet-hit-bullet logging: off ---
    static final boolean BULLET_HIT_BULLET_LOG = false;

    // --- a hit clears the cache: off ---
    static final boolean HIT_CLEARS_CACHE = false;

    // --- prediction-bank weights: point kernel, off ---
    static final boolean POINT_KERNEL = false;

    // --- forced-second-wave gun: off ---
    static final boolean KEEP_SECOND_WAVE = false;

    // --- movement: stack list, off ---
    static final boolean STACK_LIST = false;

    // --- risk scoring: ram heat, off ---
    static final boolean RAM_HEAT = false;

    /** Flattener off. */
    static final boolean FLATTENER_OFF = true;

    // --- orbit energy: record, off ---
    static final boolean AES_RECORD = false;
}
