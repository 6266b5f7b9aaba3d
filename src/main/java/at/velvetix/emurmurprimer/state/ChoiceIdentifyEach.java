/*
 * Pairs one sound file with the Choice options offered for it; the getters return the stored array
 * itself, so changes to it show through this object.
 */
package at.velvetix.emurmurprimer.state;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class ChoiceIdentifyEach {
    @Expose
    @SerializedName("soundfile")
    private final Soundfile soundfile;

    @Expose
    @SerializedName("choice")
    private final Choice[] choice;

    public ChoiceIdentifyEach(Soundfile soundfile, Choice[] choice) {
        this.soundfile = soundfile;
        this.choice = choice;
    }

    public Choice[] getChoice() {
        return choice;
    }

    public Soundfile getSoundfile() {
        return soundfile;
    }
}
