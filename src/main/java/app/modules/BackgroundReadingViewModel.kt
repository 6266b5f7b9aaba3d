/*
 * Holds the expanded flag the fragment observes, starting true; expand and collapse set it.
 */
package app.modules

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

public class BackgroundReadingViewModel : ViewModel() {

    public val expandedState: MutableLiveData<Boolean> = MutableLiveData(true)

    public fun expand() {
        expandedState.value = true
    }

    public fun collapse() {
        expandedState.value = false
    }
}
