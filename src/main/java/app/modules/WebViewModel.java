/*
 * Holds the web page screen's topic and load progress as LiveData that the screen both writes and
 * observes. Both start without a value.
 */
package app.modules;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import at.velvetix.emurmurprimer.state.Topic;

/**
 * The web page screen's state: the loaded topic and the page's load progress (0 to 100).
 */
public class WebViewModel extends ViewModel {

    private final MutableLiveData<Topic> topic = new MutableLiveData<>();
    private final MutableLiveData<Integer> progress = new MutableLiveData<>();

    public MutableLiveData<Topic> getTopic() {
        return topic;
    }

    public MutableLiveData<Integer> getProgress() {
        return progress;
    }
}
