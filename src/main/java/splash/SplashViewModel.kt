/*
 * refresh chains the installed version into the repository's check and maps the answer onto state.
 * A false answer leaves NOT_SUPPORTED with no toast, while any failure gives ERROR and a toast
 * asking to try again.
 */
package splash

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.ce.ui.DeviceInfo
import app.ce.ui.EventLiveData
import app.ce.ui.NetworkUtils
import app.session.BaseViewModel
import app.session.UserRepository
import at.velvetix.emurmurprimer.paid.R

/**
 * The splash screen's model: asks the backend whether this app version is still supported.
 * A supported version ends in SUCCESS and one authState emission, which routes the screen.
 */
class SplashViewModel(application: Application, private val repository: UserRepository) : BaseViewModel(application) {

    /**
     * Any state except LOADING lets refresh run again, including SUCCESS.
     */
    enum class State { SUCCESS, ERROR, LOADING, NOT_SUPPORTED }

    val state = MutableLiveData<State>()
    val errorToast = EventLiveData<String>()
    val infoToast = EventLiveData<String>()
    val authState = EventLiveData<Boolean>()

    fun refresh() {
        // A check still running is not started again.
        if (state.value == State.LOADING) return
        state.value = State.LOADING
        val app = getApplication<Application>()
        // A missing network only shows an info toast; the check is still attempted.
        if (!NetworkUtils.isNetworkAvailable(app)) infoToast.value = app.getString(R.string.no_network_info_text)

        // Both steps run in one chain, so a failure in either getting the version or checking it
        // lands in the error branch.
        disposables.add(DeviceInfo.helper.getAppVersion(app)
            .flatMap { repository.checkAppVersion(it) }
            .subscribe({ supported ->
                if (supported) {
                    state.value = State.SUCCESS
                    authState.value = true
                } else {
                    state.value = State.NOT_SUPPORTED
                }
            }, {
                state.value = State.ERROR
                errorToast.value = app.getString(R.string.an_error_occurred_please_try_again)
            }))
    }
}
