/*
 * Reads a shield list from the file named first and a switch string from the second argument. It
 * prints the parsed switches with their base count, the list's size, and the trial verdict for the
 * next five numbers. It then checks each remaining name against both the list and its stack-off
 * names, and prints the team modes chosen against all of them.
 */
import syratia.core.melee.TeamModes;
import syratia.core.shieldmode.ShieldDesign;
import syratia.core.shieldmode.ShieldList;
import syratia.core.world.EnemyInfo;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

/**
 * Runs the core rules' four jobs on the command line's list file, switches, trial numbers and
 * opponent names.
 */
public final class Example {

    private Example() {}

    /** LIST_FILE SWITCHES DAMAGE BUDGET LOST DOWNED DRY NAME... */
    public static void main(String[] args) throws Exception {
        // Fewer than seven arguments means a required value is missing, and exit code 2 marks the
        // misuse.
        if (args.length < 7) {
            System.err.println("usage: Example LIST_FILE SWITCHES DAMAGE BUDGET LOST DOWNED DRY NAME...");
            System.exit(2);
        }
        ShieldList list = ShieldList.parse(Files.readAllLines(Path.of(args[0])));
        ShieldDesign design = ShieldDesign.parse(args[1]);
        System.out.println("switches: " + design + " (bases " + design.bases() + ")");
        System.out.println("list: size " + list.size() + ", empty " + list.isEmpty());
        // The five numbers go in the order damage, budget, lost, downed, dry, and a malformed one
        // throws NumberFormatException.
        System.out.println("trial fails: " + ShieldDesign.trialFails(Double.parseDouble(args[2]),
                Integer.parseInt(args[3]), Integer.parseInt(args[4]),
                Integer.parseInt(args[5]), Integer.parseInt(args[6])));
        List<EnemyInfo> enemies = new ArrayList<>();
        // Names start after the six fixed values; with none, an empty list goes to
        // TeamModes.against.
        for (int i = 7; i < args.length; i++) {
            System.out.println(args[i] + ": matches " + list.matches(args[i])
                    + ", stack-off " + list.onStackOffList(args[i]));
            enemies.add(new EnemyInfo(args[i]));
        }
        System.out.println("team modes: " + TeamModes.against(enemies));
    }
}
