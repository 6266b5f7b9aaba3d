/*
 * The holder starts with no value, so observers see nothing until the first update. Callers write
 * to the returned MutableLiveData directly.
 */
package viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * Carries the web page's loading progress (0-100) from the chrome client to the terms and
 * privacy screens.
 */
public class TermsViewModel extends ViewModel {
    private final MutableLiveData<Integer> progress = new MutableLiveData<>();

    public MutableLiveData<Integer> getProgress() {
        return progress;
    }
}
