package at.velvetix.emurmurprimer.state;

import androidx.annotation.Keep;

import e8.a_2;
import e8.c_2;

/**
 * One sound file marked as a correct or wrong pick, without further options.
 */
@Keep
public class ChoicePickOne {
    @a_2
    @c_2("correct")
    private final boolean correct;

    @a_2
    @c_2("soundfile")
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
