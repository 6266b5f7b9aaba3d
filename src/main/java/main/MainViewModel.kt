/*
 * Holds the main screen's state as LiveData: a loading status, one-time events for toasts, logout,
 * reload, billing and each screen to open, and ceFlag. ceFlag is built with Transformations.map,
 * which ignores the emitted statuses, reads userInfo.isCeLocked each time they change, and
 * computes only while ceFlag has an active observer. The get... functions return these same
 * objects under other names, so observers of either name see the same posts.
 */
package main

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import app.ce.ui.EventLiveData
import app.session.BaseViewModel
import app.session.UserInfo
import at.velvetix.emurmurprimer.shop.ShopPlansActivity
import com.android.billingclient.api.BillingFlowParams
import state.LoginStatus

/**
 * The main screen's model, scoped to MainActivityKt. Its fragments get the same instance and post
 * their clicks here; the activity observes them and opens the screens.
 */
class MainViewModel(application: Application, userInfo: UserInfo) : BaseViewModel(application) {

    val loadingStatus = MutableLiveData<LoginStatus>()
    val toastMessage = EventLiveData<String>()
    val showPasswordChanged = EventLiveData<Boolean>()
    val logoutRequested = EventLiveData<Boolean>()
    val reloadRequested = EventLiveData<Boolean>()
    val billingFlowParams = EventLiveData<BillingFlowParams>()
    val selectShopTab = EventLiveData<Boolean>()
    val openShopPlans = EventLiveData<ShopPlansActivity.StartDestination>()
    val openTermsOfUse = EventLiveData<Boolean>()
    val openPrivacyPolicy = EventLiveData<Boolean>()
    val openAboutApp = EventLiveData<Boolean>()
    val openAboutEmurmur = EventLiveData<Boolean>()
    val openLicense = EventLiveData<Boolean>()
    val openCECredits = EventLiveData<Boolean>()
    val openResetPassword = EventLiveData<Boolean>()
    val openBackground = EventLiveData<Boolean>()
    val openModules = EventLiveData<Boolean>()

    // True while no CE module is unlocked; follows the module statuses of the stored user.
    val ceFlag: LiveData<Boolean> = Transformations.map(userInfo.moduleStatuses) { userInfo.isCeLocked }

    fun clearError() {
        // postValue lets this be called off the main thread; the null is applied later, on the
        // main thread.
        errorCode.postValue(null)
    }

    fun refresh() {
        // Uses setValue, which LiveData allows only on the main thread.
        reloadRequested.value = true
    }

    fun getLoginStatus(): MutableLiveData<LoginStatus> = loadingStatus

    /**
     * The getters are aliases: setting the field directly or through its getter reaches the same
     * observers.
     */
    fun getHeadingsClicked(): EventLiveData<Boolean> = openModules

    fun getBackgroundClicked(): EventLiveData<Boolean> = openBackground

    fun getCardClicked(): EventLiveData<Boolean> = openCECredits

    fun getCeInfoShown(): EventLiveData<Boolean> = openCECredits

    fun getAboutAppClicked(): EventLiveData<Boolean> = openAboutApp

    fun getAboutEmurmurClicked(): EventLiveData<Boolean> = openAboutEmurmur

    fun getTermsClicked(): EventLiveData<Boolean> = openTermsOfUse

    fun getLicensesClicked(): EventLiveData<Boolean> = openLicense

    fun getResetPasswordClicked(): EventLiveData<Boolean> = openResetPassword

    fun shopDestination(): EventLiveData<ShopPlansActivity.StartDestination> = openShopPlans
}
