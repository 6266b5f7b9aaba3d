package at.velvetix.emurmurprimer.state;

import androidx.annotation.Keep;

import e8.a_2;
import e8.c_2;

/**
 * One answer option with a full title, a short label and a flag marking it correct. All fields are
 * final and set only here.
 */
@Keep
public class Choice {

    @a_2
    @c_2("choiceTitle")
    private final String choiceTitle;

    @a_2
    @c_2("choiceShort")
    private final String choiceShort;

    @a_2
    @c_2("correct")
    private final boolean correct;

    public Choice(String choiceTitle, String choiceShort, boolean correct) {
        this.choiceTitle = choiceTitle;
        this.choiceShort = choiceShort;
        this.correct = correct;
    }

    public String getChoiceShort() {
        return choiceShort;
    }

    public String getChoiceTitle() {

        return choiceTitle;
    }

    public boolean isCorrect() {
        return correct;
    }
}
