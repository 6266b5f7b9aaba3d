package at.velvetix.emurmurprimer.data.pojo;

import androidx.annotation.Keep;

/**
 * Store user selections for the quizzes of a reading chapter together with the answer key.
 */
@Keep
public class ProgressReadings_POJO {
    public int chapterNumber;
    public int[] preQuizAnswers;
    public int[] postQuizAnswers;
    public int[] answerKey;
}
