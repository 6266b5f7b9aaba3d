/*
 * Wraps an array of quiz questions.
 */
package at.velvetix.emurmurprimer.data.pojo;

import androidx.annotation.Keep;

@Keep
public class QuizQuestions_POJO {
    public QuizQuestion_POJO[] questions;
}
