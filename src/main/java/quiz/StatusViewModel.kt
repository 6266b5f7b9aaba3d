/*
 * Holds one observable selected option, A to D, which starts as NOT_DEFINE.
 */
package quiz

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class StatusViewModel : ViewModel() {
    var status: MutableLiveData<SelectedOption> = MutableLiveData(SelectedOption.NOT_DEFINE)

    enum class SelectedOption {
        NOT_DEFINE, A, B, C, D
    }
}
