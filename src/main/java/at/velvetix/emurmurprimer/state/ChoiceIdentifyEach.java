package at.velvetix.emurmurprimer.state;

import androidx.annotation.Keep;

import e8.a_2;
import e8.c_2;

/**
 * Pairs one sound file with its own set of answer options; the array is returned as stored, not
 * copied.
 */
@Keep
public class ChoiceIdentifyEach {
    @a_2
    @c_2("soundfile")
    private final Soundfile soundfile;

    @a_2
    @c_2("choice")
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
