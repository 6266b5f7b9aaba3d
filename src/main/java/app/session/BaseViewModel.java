/*
 * Gives view models one bag for their Rx subscriptions and two observable error fields; subclasses
 * add subscriptions to disposables, and onCleared disposes them all when the model is discarded.
 */
package app.session;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Base of the app's view models: the subscriptions they start, cleared with the model, and the
 * error code and message their screens observe.
 */
public class BaseViewModel extends AndroidViewModel {
    protected final CompositeDisposable disposables = new CompositeDisposable();
    public final MutableLiveData<String> errorCode = new MutableLiveData<>();
    public final MutableLiveData<String> errorMessage = new MutableLiveData<>();

    public BaseViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    protected void onCleared() {
        // Clearing disposes every subscription added so far, so no callback of this model runs
        // after it is discarded.
        disposables.clear();
        super.onCleared();
    }
}
