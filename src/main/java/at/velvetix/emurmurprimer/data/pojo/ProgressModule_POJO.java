/*
 * Holds one module's progress: per-level records found by level ID, the latest test review list,
 * and test counts. findLevel creates and grows the levels array on demand. Most per-chapter reads
 * and saves get their index through it.
 */
package at.velvetix.emurmurprimer.data.pojo;

import androidx.annotation.Keep;

/**
 * Store module-specific progress.
 */
@Keep
public class ProgressModule_POJO {
    public String moduleID;
    public ProgressLevel_POJO[] levels;
    public ProgressReviewList_POJO reviewList;
    public int testProblemCount = 0;
    public int testProblemCorrect = 0;

    public ProgressModule_POJO(String ID){
        this.moduleID = ID;
    }

    /**
     * A null array becomes one entry and returns 0. An unknown ID is appended at the end, e.g. two
     * levels plus a new ID returns 2.
     */
    public int findLevel(String chapterID){
        if (levels == null){
            levels = new ProgressLevel_POJO[1];
            levels[0] = new ProgressLevel_POJO(chapterID);
            return 0;
        } else {
            for (int i = 0; i < levels.length; i++) {
                ProgressLevel_POJO level = levels[i];
                if (level.levelID.equals(chapterID)) return i;
            }
            ProgressLevel_POJO[] newLevels = new ProgressLevel_POJO[levels.length+1];
            System.arraycopy(levels, 0, newLevels, 0, levels.length);
            newLevels[levels.length] = new ProgressLevel_POJO(chapterID);
            levels = newLevels;
            return levels.length-1;
        }
    }

    public int get_levels_completed_local(){
        if (levels == null) return 0;
        else {
            int sum = 0;
            for (ProgressLevel_POJO level : levels) {
                if (level.isLevelCompleted) sum++;
            }
            return sum;
        }
    }
    /**
     * This lookup does not call findLevel, so an unknown level returns 0 without being added.
     */
    public int get_problems_completed_local(String levelID){
        if (levels == null) return 0;
        for (ProgressLevel_POJO level : levels) {
            if (levelID.equals(level.levelID)) return level.problemsCompleted;
        }return 0;
    }
    public int get_test_n_problem_local(){
        return testProblemCount;
    }
    public int get_test_n_correct_local(){
        return testProblemCorrect;
    }
    public boolean is_level_completed_local(String chapterID){
        int i = findLevel(chapterID);
        return levels[i].isLevelCompleted;
    }

    public void save_level_completed(String chapterID){
        int i = findLevel(chapterID);
        levels[i].isLevelCompleted = true;
    }

    /**
     * The level keeps the larger count: a stored 5 and a new 3 leave 5, while a new 7 sets 7.
     */
    public void save_problem_completed_local(String chapterID, int nProblemsCompleted){
        // update num in progress class
        int i = findLevel(chapterID);
        levels[i].save_problem_completed_local(nProblemsCompleted);
    }

}
