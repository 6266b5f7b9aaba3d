/*
 * Turns stored progress counts into whole-number percentages for one module: completion across all
 * its levels, and the test score.
 */
package app.util;

import android.content.Context;

import at.velvetix.emurmurprimer.state.ELearningModule;

public class ProgressCalculator {
    /**
     * Adds up the problem counts of every level and the completed counts that PrefsStore has
     * stored for each level, then takes one percentage over the whole module. A null module, or
     * one with null levels, gives 0.
     */
    public static int completionPercent(final Context context, final String userKey, final ELearningModule module) {
        int completedModules = 0;
        int allModules = 0;
        if (module != null && module.getLevels() != null) {
            int i = 0;
            while (i < module.getLevels().length) {
                final int allProblems = module.getLevels()[i].getProblems().size();
                final int completed = PrefsStore.getCompletedProblems(context, userKey, module.getModuleUID(), module.getLevels()[i].getLevelUID());
                allModules += allProblems;
                completedModules += completed;
                ++i;
            }
            // Division truncated. Example: 3 of 8 gives 37. With no problems at all, 0/0 is NaN
            // and casts to 0.
            return (int)(completedModules * 100.0 / allModules);
        }
        return 0;
    }
    
    /**
     * The module must not be null, because getModuleUID is called on it directly. With no recorded
     * attempts the score stays 0. For example, 7 correct out of 9 gives 700/9 = 77.8, which
     * truncates to 77.
     */
    public static int testScorePercent(final Context context, final String username, final ELearningModule module) {
        final int correct = PrefsStore.getTestCorrectCount(context, username, module.getModuleUID());
        final int attempts = PrefsStore.getTestProblemCount(context, username, module.getModuleUID());
        int score = 0;
        if (attempts != 0) {
            score = (int)(correct * 100.0f / attempts);
        }
        return score;
    }
}
