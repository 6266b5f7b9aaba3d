/*
 * Adds to Problem an array of ChoicePickOne entries, each a sound with a correctness flag;
 * ProblemDeserializer builds this class when type is ProblemPickOne.
 */
package at.velvetix.emurmurprimer.state;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class ProblemPickOne extends Problem {
    /**
     * Read from the choicepickone key; Gson writes it directly, so a missing key leaves it null.
     */
    @Expose
    @SerializedName("choicepickone")
    private final ChoicePickOne[] choicepickone;

    /**
     * ProblemPickOne extends {@link Problem} with a new field {@link #choicepickone}
     * Problem unserialises all fields, except choicepickone
     */
    public ProblemPickOne(String type, String description, String question, String correctDialogTitle, String correctDialogText, String correctDialogButtonText, String wrongDialogTitle, String wrongDialogText, String wrongDialogButtonText, String popUpTitle, String popUpText, String popUpTextLong, ChoicePickOne[] choicepickone) {
        super(type, description, question, correctDialogTitle, correctDialogText, correctDialogButtonText, wrongDialogTitle, wrongDialogText, wrongDialogButtonText, popUpTitle, popUpText, popUpTextLong);
        this.choicepickone = choicepickone;
    }

    /**
     * Returns the stored array itself, not a copy.
     */
    public ChoicePickOne[] getChoicepickone() {
        return choicepickone;
    }
}
