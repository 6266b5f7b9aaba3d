package at.velvetix.emurmurprimer.data.pojo;

import androidx.annotation.Keep;

/**
 * Store level-specific progress.
 */
@Keep
public class ProgressLevel_POJO {
    public String levelID;
    public boolean isLevelCompleted;
    /**
     * Only rises through save_problem_completed_local, never falls.
     */
    public int problemsCompleted; // total problems completed

    public int totalProblems; // total problems

    public ProgressLevel_POJO(String ID){
        this.levelID = ID;
    }

    /**
     * Keeps the highest count seen; a smaller or equal value leaves it unchanged. For example, 5
     * followed by 3 stays at 5.
     */
    public void save_problem_completed_local(int nProblemsCompleted){
        // update num in progress class
        if (problemsCompleted < nProblemsCompleted)  problemsCompleted = nProblemsCompleted;
    }

}
