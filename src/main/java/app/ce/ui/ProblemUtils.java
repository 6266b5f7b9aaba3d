/*
 * Flattens or reorders the nested file-name arrays of a test; one method returns a list and the
 * other an array.
 */
package app.ce.ui;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Helpers for a module's test problems, which come as groups of problem file names.
 */
public class ProblemUtils {

    /**
     * All file names of all groups, in order. Null gives an empty list.
     */
    public static List<String> toProblemList(String[][] problems) {
        List<String> list = new ArrayList<>();
        if (problems != null) {
            for (String[] group : problems) {
                if (group != null) {
                    // Null groups are skipped, but null names inside a group are kept: {{a, b},
                    // null, {c}} gives [a, b, c].
                    list.addAll(Arrays.asList(group));
                }
            }
        }
        return list;
    }

    /**
     * A copy with the groups in random order; the groups themselves are kept as they are.
     */
    public static String[][] shuffleProblems(String[][] problems) {
        if (problems == null) {
            // Null stays null here, unlike toProblemList, which returns an empty list.
            return null;
        }
        // Shuffles a copy of the outer array, so the caller's order is unchanged; the inner arrays
        // are the same objects, not copies.
        List<String[]> groups = new ArrayList<>(Arrays.asList(problems));
        Collections.shuffle(groups);
        return groups.toArray(new String[0][]);
    }
}
