/*
 * Delivers each set value at most once by wrapping every observer in a check of a shared pending
 * flag.
 */
package app.ce.ui;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * LiveData for one-time events: each value set is delivered once, so an observer that
 * subscribes again (for example after a rotation) does not get it a second time.
 */
public class EventLiveData<T> extends MutableLiveData<T> {
    private final AtomicBoolean pending = new AtomicBoolean(false);

    @Override
    public void observe(@NonNull LifecycleOwner owner, @NonNull Observer<? super T> observer) {
        super.observe(owner, value -> {
            // The flag is shared by all observers, so when several observe, only the first to run
            // receives the value.
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(value);
            }
        });
    }

    @Override
    public void setValue(T value) {
        // Set before super.setValue so the wrapped observers find it set when they are called.
        pending.set(true);
        super.setValue(value);
    }
}
