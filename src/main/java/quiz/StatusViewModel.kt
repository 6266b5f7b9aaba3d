package quiz

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class StatusViewModel : ViewModel() {
    /**
     * Starts at NOT_DEFINE so observers get a value before anything is set.
     */
    var status: MutableLiveData<Status2> = MutableLiveData(Status2.NOT_DEFINE)

    enum class Status2 {
        NOT_DEFINE, A, B, C, D
    }
}
