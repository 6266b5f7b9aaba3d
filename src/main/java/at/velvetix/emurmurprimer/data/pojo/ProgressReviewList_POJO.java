package at.velvetix.emurmurprimer.data.pojo;

import androidx.annotation.Keep;

/**
 * Store which problems to include in test review mode with list of wrong answers (userSelection and problemID).
 */
@Keep
public class ProgressReviewList_POJO {
    public String[] problemList;
    public ProgressWrongAnswers_POJO[] wrongAnswers;
}
