/*
 * One quiz question: its text, option strings and the integer answer.
 */
package at.velvetix.emurmurprimer.data.pojo;

import androidx.annotation.Keep;

@Keep
public class QuizQuestion_POJO {
    public String question;
    public int answer;
    public String[] options;
}
