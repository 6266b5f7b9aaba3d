/*
 * Holds one answer option read from JSON: a full title, a short label and whether it is the right
 * answer; the SerializedName keys match the field names, and the fields cannot change after
 * construction.
 */
package at.velvetix.emurmurprimer.state;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class Choice {

    @Expose
    @SerializedName("choiceTitle")
    private final String choiceTitle;

    @Expose
    @SerializedName("choiceShort")
    private final String choiceShort;

    @Expose
    @SerializedName("correct")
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
