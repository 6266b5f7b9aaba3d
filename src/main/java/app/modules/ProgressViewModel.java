/*
 * Holds the two flags for the module screen's tabs. Both start true, and each click handler sets
 * both to the same value, so the two values always agree.
 */
package app.modules;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * Which of the two module lists is shown: true for the heart list (top tab), false for the lung
 * list (bottom tab). The list toggle drives the lists' visibility, the top-tab highlight the tabs'
 * colours; both start on the heart list.
 */
public class ProgressViewModel extends ViewModel {

    private final MutableLiveData<Boolean> listToggle = new MutableLiveData<>(true);
    private final MutableLiveData<Boolean> topTabHighlighted = new MutableLiveData<>(true);

    /**
     * Exposed read-only; only the two click handlers change it.
     */
    public LiveData<Boolean> getListToggle() {
        return listToggle;
    }

    public LiveData<Boolean> getTopTabHighlighted() {
        return topTabHighlighted;
    }

    public void onTopLayoutClick() {
        listToggle.setValue(true);
        topTabHighlighted.setValue(true);
    }

    public void onBottomLayoutClick() {
        listToggle.setValue(false);
        topTabHighlighted.setValue(false);
    }
}
