package syratia.core.shieldmode;

import java.util.Locale;

/**
 * The shield's switch set, parsed from a comma-separated flag list, plus the trial gates.
 *
 * <p>Default {@link #NONE}: no switch set.
 */
public final class ShieldDesign {

    public static final int KEPT_ERRORS = 500;

    public static final double STAY_DAMAGE = 150.0;
    public static final long SILENT_TICKS = 300L;

    /** DAMAGE gate: a trial fails when damage exceeds this plus
     *  {@link #TRIAL_DAMAGE_PER_SHOT} per shot. */
    public static final double TRIAL_DAMAGE = 35.0;
    public static final double TRIAL_DAMAGE_PER_SHOT = 0.25;

    public static final int TRIAL_LOST_ROUNDS = 2;
    /** DOWN gate: with at least this many judged bullets, fewer than
     *  {@link #TRIAL_DOWN_SHARE} of them downed fails. */
    public static final int TRIAL_JUDGE_BULLETS = 20;
    public static final double TRIAL_DOWN_SHARE = 0.5;
    /** BLANK gate: at this many bullets with none downed, the trial fails outright. */
    public static final int TRIAL_BLANK_HITS = 6;

    public static final ShieldDesign NONE =
        new ShieldDesign(false, false, false, false, false, false, false, false);
    public static final ShieldDesign SHIPPED = parse("prior,wall,hold,learn,mode,stay");

    public final boolean hold, learn, mode, stay, turn, wall, trial, prior;

    private ShieldDesign(boolean hold, boolean learn, boolean mode, boolean stay,
                         boolean turn, boolean wall, boolean trial, boolean prior) {
        this.hold = hold; this.learn = learn; this.mode = mode;
        this.stay = stay; this.turn = turn; this.wall = wall; this.trial = trial; this.prior = prior;
    }

    /** Base count: five when turn or prior is set, else four. */
    public int bases() { return (turn || prior) ? 5 : 4; }

    /** The trial's verdict: fails on the DAMAGE, lost-rounds, DOWN or BLANK gate. */
    public static boolean trialFails(double ourDamage, int budget, int lost,
                                     int downed, int dry) {
        // Damage must exceed the line to fail: budget 40 gives 35 + 0.25 * 40 = 45, so exactly 45
        // passes.
        double line = TRIAL_DAMAGE + TRIAL_DAMAGE_PER_SHOT * budget;
        // Engages only from 20 judged bullets: 9 downed of 20 fails, 10 of 20 does not.
        boolean downGateFails = downed + dry >= TRIAL_JUDGE_BULLETS
            && downed < TRIAL_DOWN_SHARE * (downed + dry);
        // The BLANK test also applies below 20 judged bullets, so 0 downed with 6 dry fails early.
        return ourDamage > line || lost >= TRIAL_LOST_ROUNDS || downGateFails || (downed == 0 && dry >= TRIAL_BLANK_HITS);
    }

    /** Parse a comma-separated switch set: hold, learn, mode, stay, turn, wall, trial, prior, all. */
    public static ShieldDesign parse(String flags) {
        boolean h = false, l = false, m = false, s = false, t = false, w = false, k = false, p = false;
        // Empty segments, as in "a,,b" or an empty string, hit the empty case and are ignored; an
        // unknown name throws with its untrimmed text.
        for (String raw : flags.split(",")) {
            String f = raw.trim().toLowerCase(Locale.ROOT);
            switch (f) {
                case ""     : break;
                case "hold" : h = true; break;
                case "learn": l = true; break;
                case "mode" : m = true; break;
                case "stay" : s = true; break;
                case "turn" : t = true; break;
                case "wall" : w = true; break;
                case "trial": k = true; break;
                case "prior": p = true; break;
                case "all"  : h = l = m = s = t = true; break;  //not wall/trial/prior
                default: throw new IllegalArgumentException("unknown shield switch: " + raw);
            }
        }
        // An empty set always yields the shared NONE instance, so it compares equal to NONE by
        // reference.
        if (!h && !l && !m && !s && !t && !w && !k && !p) return NONE;
        return new ShieldDesign(h, l, m, s, t, w, k, p);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        if (hold) sb.append(",hold");
        if (learn) sb.append(",learn");
        if (mode) sb.append(",mode");
        if (stay) sb.append(",stay");
        if (turn) sb.append(",turn");
        if (wall) sb.append(",wall");
        if (trial) sb.append(",trial");
        if (prior) sb.append(",prior");
        // Switches print in a fixed order, and a non-empty result parses back to the same set; the
        // empty set prints "none", which parse rejects.
        return sb.length() == 0 ? "none" : sb.substring(1);
    }
}
