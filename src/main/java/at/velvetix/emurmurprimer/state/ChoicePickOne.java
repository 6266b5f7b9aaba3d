/*
 * Holds one selectable sound in a pick-one problem together with a flag for whether picking it is
 * correct; both values are fixed once built.
 */
package at.velvetix.emurmurprimer.state;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class ChoicePickOne {
    @Expose
    @SerializedName("correct")
    private final boolean correct;

    @Expose
    @SerializedName("soundfile")
    private final Soundfile soundfile;

    public ChoicePickOne(boolean correct, Soundfile soundfile) {
        this.correct = correct;
        this.soundfile = soundfile;
    }

    public Soundfile getSoundfile() {
        return soundfile;
    }

    public boolean isCorrect() {

        return correct;
    }
}
