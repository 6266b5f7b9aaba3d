/*
 * Holds four LiveData streams, and the getters expose them as MutableLiveData so the screen can
 * both post and observe. Progress uses a plain MutableLiveData, so its latest value is delivered
 * again to every new observer.
 */
package modules;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.ce.ui.EventLiveData;

/**
 * The web links screen's events: a chapter link tapped, the page's load progress (0 to 100), a
 * load error, and a url to load again. The one-time events are not delivered again to the
 * observers of a recreated view.
 */
public class WebLinksViewModel extends ViewModel {

    private final EventLiveData<String> chapterEvents = new EventLiveData<>();
    /**
     * Holds an Integer and stays null until the first post.
     */
    private final MutableLiveData<Integer> progressEvents = new MutableLiveData<>();
    private final EventLiveData<Boolean> errorEvents = new EventLiveData<>();
    private final EventLiveData<String> urlEvents = new EventLiveData<>();

    public MutableLiveData<String> getChapterEvents() {
        return chapterEvents;
    }

    public MutableLiveData<Integer> getProgressEvents() {
        return progressEvents;
    }

    public MutableLiveData<Boolean> getErrorEvents() {
        return errorEvents;
    }

    public MutableLiveData<String> getUrlEvents() {
        return urlEvents;
    }
}
