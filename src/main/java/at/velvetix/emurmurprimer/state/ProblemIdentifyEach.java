/*
 * Adds to Problem an array of ChoiceIdentifyEach entries, each pairing a sound with its Choice
 * options; ProblemDeserializer builds this class when type is ProblemIdentifyEach.
 */
package at.velvetix.emurmurprimer.state;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class ProblemIdentifyEach extends Problem {
    /**
     * Read from the choiceidentifyeach key; Gson writes it directly, so a missing key leaves it
     * null.
     */
    @Expose
    @SerializedName("choiceidentifyeach")
    private final ChoiceIdentifyEach[] choiceidentifyeach;

    /**
     * ProblemIdentifyEach extends {@link Problem} with a new field {@link #choiceidentifyeach}
     * Problem unserialises all fields, except choiceidentifyeach
     */
    public ProblemIdentifyEach(String type, String description, String question, String correctDialogTitle, String correctDialogText, String correctDialogButtonText, String wrongDialogTitle, String wrongDialogText, String wrongDialogButtonText, String popUpTitle, String popUpText, String popUpTextLong, ChoiceIdentifyEach[] choiceidentifyeach) {
        // The shared fields go to Problem in its parameter order before the array is stored.
        super(type, description, question, correctDialogTitle, correctDialogText, correctDialogButtonText, wrongDialogTitle, wrongDialogText, wrongDialogButtonText, popUpTitle, popUpText, popUpTextLong);
        this.choiceidentifyeach = choiceidentifyeach;
    }

    /**
     * Returns the stored array itself, not a copy.
     */
    public ChoiceIdentifyEach[] getChoiceidentifyeach() {
        return choiceidentifyeach;
    }
}
