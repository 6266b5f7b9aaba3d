/*
 * Hosts the bottom-navigation screen, turns one-shot LiveData events from MainViewModel into
 * screen launches, dialogs and toasts, and runs the refresh of account and store state.
 * loadUserData is the single entry for that refresh: it chains syncUser (auth token, user fetch,
 * progress check, CE module statuses) into startBillingConnection (connect the billing client,
 * query each subscription product, record owned purchases, send receipts to the server, or prepare
 * a billing flow for one chosen product). viewModel.loadingStatus is the shared guard against
 * overlapping loads, and pendingLaunch with pendingPurchaseID hold a purchase request that arrives
 * while a load is running. Purchases made in the store UI return through the
 * PurchasesUpdatedListener, are acknowledged in handlePurchase, and then trigger another
 * loadUserData through reloadRequested.
 */
package at.velvetix.emurmurprimer

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import androidx.navigation.ui.setupWithNavController
import at.velvetix.emurmurprimer.MyCECredits.MyCECreditsActivity
import at.velvetix.emurmurprimer.data.pojo.CEStatusClient_POJO
import at.velvetix.emurmurprimer.data.pojo.Progress_POJO
import at.velvetix.emurmurprimer.data.pojo.PurchaseList_POJO
import at.velvetix.emurmurprimer.data.pojo.Purchase_POJO
import at.velvetix.emurmurprimer.intro.IntroActivity
import at.velvetix.emurmurprimer.login.StartLoginResetPassActivity
import at.velvetix.emurmurprimer.paid.R
import at.velvetix.emurmurprimer.shop.ShopPlansActivity
import at.velvetix.emurmurprimer.state.Topic
import thresholds.BaseActivity
import ce.CEStatusHelper
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResult
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.SkuDetailsResult
import com.android.billingclient.api.acknowledgePurchase
import com.android.billingclient.api.queryPurchasesAsync
import com.android.billingclient.api.querySkuDetails
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import app.api.ApiConfig
import app.databinding.NavBarBinding
import dialogs.ConfirmDialog
import app.dialogs.MessageDialog
import events.LogoutEvent
import events.StatusChangedEvent
import events.UserUpdatedEvent
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.rxSingle
import kotlinx.coroutines.withContext
import logging.AppLogger
import main.MainViewModel
import app.util.ProgressStore
import state.LoginStatus

/**
 * Also serves as the ConfirmDialog listener, which hands work back through runAction.
 */
class MainActivityKt : BaseActivity(), ConfirmDialog.Listener {

    /**
     * Only logs the callback.
     */
    private val acknowledgePurchaseResponseListener = AcknowledgePurchaseResponseListener {
        AppLogger.log("acknowledgePurchaseResponseListener")
    }
    /**
     * Built near the end of onCreate. The billingFlowParams observer refers to it, but LiveData
     * calls observers only once the activity is at least STARTED, which is after onCreate has
     * finished.
     */
    private lateinit var billingClient: BillingClient
    /**
     * The result launchers are assigned in registerActivityResults, which onCreate calls;
     * registerForActivityResult has to run before the activity reaches STARTED.
     */
    private lateinit var listWebActivityRL: ActivityResultLauncher<Intent>
    private lateinit var openModulesRL: ActivityResultLauncher<Intent>
    private lateinit var openResetPassRL: ActivityResultLauncher<Intent>
    private lateinit var openPurchaseRL: ActivityResultLauncher<Intent>
    private lateinit var openShopPLansRL: ActivityResultLauncher<Intent>
    /**
     * Holds the session-event subscription and every loadUserData pipeline, so onDestroy can
     * cancel them together.
     */
    private var compositeDisposable = CompositeDisposable()
    private var firebaseAnalytics: FirebaseAnalytics? = null
    private lateinit var viewModel: MainViewModel

    // Set when a purchase launch is requested while data is still loading
    private var pendingLaunch = AtomicBoolean(false)
    /**
     * Product id to buy once the running load finishes; it is read only when pendingLaunch is
     * true.
     */
    private var pendingPurchaseID = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflates activity_main through data binding; setting the lifecycle owner lets bound
        // LiveData update the views.
        val binding = DataBindingUtil.setContentView<NavBarBinding>(this, R.layout.activity_main)
        binding.lifecycleOwner = this
        // viewModelFactory comes from BaseActivity.
        viewModel = ViewModelProvider(this, viewModelFactory).get(MainViewModel::class.java)
        FirebaseApp.initializeApp(this)
        getAnalyticsHelper().init(baseContext)
        val navView: BottomNavigationView = binding.navView
        navView.setupWithNavController(findNavController(R.id.nav_host_fragment))
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        // Listens to app-wide session events. Delivery is moved to the main thread because logout
        // starts the login screen.
        compositeDisposable.add(
            (application as EMurmurPrimerApp).sessionManager.observe()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { event ->
                    if (event is LogoutEvent) {
                        logout()
                    }
                })
        // Has to run here, during onCreate, so the launchers are registered before the activity
        // starts.
        registerActivityResults()

        viewModel.showPasswordChanged.observe(this) { showPasswordChangedDialog() }
        viewModel.toastMessage.observe(this) { message ->
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
        }
        viewModel.errorMessage.observe(this) { message ->
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
        }
        viewModel.logoutRequested.observe(this) { logout() }
        // Posted by handlePurchase after each store purchase update. It reloads with an empty id,
        // so no billing flow is prepared.
        viewModel.reloadRequested.observe(this) { loadUserData("") }
        viewModel.openTermsOfUse.observe(this) { openTermsOfUse() }
        viewModel.openPrivacyPolicy.observe(this) { openPrivacyPolicy() }
        viewModel.openAboutApp.observe(this) { openAboutApp() }
        viewModel.openAboutEmurmur.observe(this) { openAboutEmurmur() }
        viewModel.openLicense.observe(this) { openLicense() }
        viewModel.openCECredits.observe(this) { openCECredits() }
        viewModel.openResetPassword.observe(this) { openResetPassword() }
        viewModel.openBackground.observe(this) { openBackground() }
        viewModel.openModules.observe(this) { openModules() }
        // Switching the selected item makes the bottom navigation move to the shop fragment.
        viewModel.selectShopTab.observe(this) { navView.selectedItemId = R.id.shopFragment_dest }
        viewModel.openShopPlans.observe(this) { openShopPlans(it) }
        // launchBillingFlow needs the activity and the UI thread, and LiveData observers run
        // there. This is why setupBillingFlow, which runs on an io thread, posts the params
        // instead of launching the flow itself.
        viewModel.billingFlowParams.observe(this) { params ->
            if (billingClient.launchBillingFlow(this, params).responseCode != BillingClient.BillingResponseCode.OK) {
                viewModel.toastMessage.postValue("E409")
            }
        }

        // The billing library calls this when a purchase changes. For OK with a list, each
        // purchase gets its own coroutine in lifecycleScope, which is cancelled when the activity
        // is destroyed. Every other outcome, cancellation included, only reloads, so the screen
        // reflects whatever the store now reports.
        val purchasesUpdateListener = PurchasesUpdatedListener { billingResult, purchases ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
                for (purchase in purchases) {
                    lifecycleScope.launch {
                        handlePurchase(purchase)
                    }
                }
            } else if (billingResult.responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
                loadUserData("")
            } else {
                loadUserData("")
            }
        }
        // With pending purchases enabled, purchases can arrive in a PENDING state. findPurchase,
        // setupBillingFlow and handlePurchase act only on PURCHASED ones.
        billingClient = BillingClient.newBuilder(this)
            .setListener(purchasesUpdateListener)
            .enablePendingPurchases()
            .build()

        // First sync, with no product to buy.
        loadUserData("")
        showNotificationDialog()
    }

    override fun onStart() {
        super.onStart()
        // The POST_NOTIFICATIONS runtime permission exists only from API 33 (TIRAMISU). The
        // request repeats on every onStart until the permission is granted, and the request code 0
        // is not checked anywhere in this class.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
            && checkSelfPermission("android.permission.POST_NOTIFICATIONS") != PackageManager.PERMISSION_GRANTED
        ) {
            requestPermissions(arrayOf("android.permission.POST_NOTIFICATIONS"), 0)
        }
    }

    override fun onResume() {
        super.onResume()
        // Checked on every resume, but showIntroIfNeeded sets its flag before it opens the intro,
        // so the intro appears once.
        showIntroIfNeeded()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing cancels loads still in flight, so their observers do not post into a destroyed
        // activity.
        if (!compositeDisposable.isDisposed) {
            compositeDisposable.dispose()
        }
    }

    /**
     * Called by ConfirmDialog. The runnable is skipped when it is null or when the activity is
     * finishing.
     */
    override fun runAction(runnable: Runnable?) {
        if (!isFinishing && runnable != null) {
            runnable.run()
        }
    }

    private fun registerActivityResults() {
        // The web and list screens can ask for the shop on their way back: OPEN_SHOP=true in an OK
        // result selects the shop tab. A cancelled result or a missing extra does nothing.
        listWebActivityRL = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                if (result.data?.getBooleanExtra("OPEN_SHOP", false) == true) {
                    viewModel.selectShopTab.postValue(true)
                }
            }
        }
        openModulesRL = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                if (result.data?.getBooleanExtra("OPEN_SHOP", false) == true) {
                    viewModel.selectShopTab.postValue(true)
                }
            }
        }
        // An OK result that carries SHOW_PASSWORD_CHANGED_DIALOG=true makes the observer in
        // onCreate show the password-changed dialog.
        openResetPassRL = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                if (result.data?.getBooleanExtra("SHOW_PASSWORD_CHANGED_DIALOG", false) == true) {
                    viewModel.showPasswordChanged.postValue(true)
                }
            }
        }
        // The result may name a product to buy. An empty or missing OPEN_SUBSCRIPTION_PURCHASE_ID
        // is ignored, and any other value goes to openSubscriptionPurchase.
        openPurchaseRL = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                val purchaseID = result.data?.getStringExtra("OPEN_SUBSCRIPTION_PURCHASE_ID") ?: ""
                if (purchaseID.isNotEmpty()) {
                    openSubscriptionPurchase(purchaseID)
                }
            }
        }
        // Same handling as openPurchaseRL, for results from the shop plans screen.
        openShopPLansRL = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                val purchaseID = result.data?.getStringExtra("OPEN_SUBSCRIPTION_PURCHASE_ID") ?: ""
                if (purchaseID.isNotEmpty()) {
                    openSubscriptionPurchase(purchaseID)
                }
            }
        }
    }

    private fun showIntroIfNeeded() {
        val sharedPreferences = getSharedPreferences("at.velvetix.emurmurprimer.PREFERENCE_FILE_KEY", MODE_PRIVATE)
        if (!sharedPreferences.getBoolean("INTRO_TUTORIAL_SHOWED", false)) {
            val editor = sharedPreferences.edit()
            // The flag is written before the intro starts, so coming back from the intro does not
            // open it again. apply() writes asynchronously, but the in-memory preferences already
            // hold the new value.
            editor.putBoolean("INTRO_TUTORIAL_SHOWED", true)
            editor.apply()
            startActivity(Intent(this, IntroActivity::class.java))
        }
    }

    private fun showNotificationDialog() {
        // These extras come from the intent that launched the activity. The dialog appears only
        // when both the title and the body are present.
        val notifTitle = intent.getStringExtra("notification_title")
        val notifMsg = intent.getStringExtra("notification_body")
        if (notifTitle != null && notifMsg != null) {
            val dialog = MessageDialog.newInstance(notifTitle, notifMsg)
            // Both dialog helpers use this same tag.
            dialog.show(supportFragmentManager, MainActivityKt::class.java.name + MessageDialog::class.java.name)
            // The extras are removed so later reads of this intent find nothing to show.
            intent.removeExtra("notification_title")
            intent.removeExtra("notification_body")
        }
    }

    fun showMessageDialog(title: String?, message: String?) {
        // Shows nothing when the activity is finishing or the message is null or empty. A null
        // title is passed through as is.
        if (!isFinishing && !message.isNullOrEmpty()) {
            val dialog = MessageDialog.newInstance(title, message)
            dialog.show(supportFragmentManager, MainActivityKt::class.java.name + MessageDialog::class.java.name)
        }
    }

    fun showPasswordChangedDialog() {
        val title = getString(R.string.login_Password_changed)
        val message = getString(R.string.login_Your_password_changed_successfully)
        showMessageDialog(title, message)
    }

    fun openResetPassword() {
        // Opens the reset screen only for a signed-in user with a non-empty email, which is passed
        // on as EMAIL_EXTRA.
        if (getiAuthentication() != null && getiAuthentication().currentUser != null && getiAuthentication().email != null) {
            val email = getiAuthentication().email
            if (!email.isNullOrEmpty()) {
                val intent = Intent(this, StartLoginResetPassActivity::class.java)
                intent.putExtra("EMAIL_EXTRA", email)
                openResetPassRL.launch(intent)
            }
        }
    }

    fun logout() {
        // Signs out of Firebase only when there is a user to sign out. The cached token and user
        // data are cleared before StatusChangedEvent is published, so subscribers already see the
        // signed-out state when they react, and then the login screen opens.
        if (getiAuthentication().currentUser != null && getiAuthentication().firebaseAuth != null) {
            getiAuthentication().firebaseAuth.signOut()
        }
        getModuleRepository().setToken("")
        getUserData().clear()
        (application as EMurmurPrimerApp).sessionManager.publish(StatusChangedEvent())
        goToLogin()
    }

    private fun openShopPlans(startDestination: ShopPlansActivity.StartDestination) {
        val intent = Intent(this, ShopPlansActivity::class.java)
        // The enum is sent as its ordinal int, so reordering StartDestination changes which
        // destination a given number means.
        intent.putExtra("START_DESTINATION", startDestination.ordinal)
        openShopPLansRL.launch(intent)
        // Called right after the launch so the opening screen uses the fade animations in place of
        // the default transition.
        overridePendingTransition(R.anim.my_fade_in, R.anim.my_fade_out)
    }

    private fun openTermsOfUse() {
        val intent = Intent(this, ListWebActivity::class.java)
        // The ListWebActivity openers differ only in dataID and viewType. They all go through
        // listWebActivityRL, so an OPEN_SHOP result from any of them is handled.
        intent.putExtra("dataID", "terms_of_use_id")
        intent.putExtra("viewType", Topic.WEB)
        listWebActivityRL.launch(intent)
        overridePendingTransition(R.anim.my_fade_in, R.anim.my_fade_out)
    }

    private fun openAboutApp() {
        val intent = Intent(this, ListWebActivity::class.java)
        intent.putExtra("dataID", "about_app_id")
        intent.putExtra("viewType", Topic.WEB)
        listWebActivityRL.launch(intent)
        overridePendingTransition(R.anim.my_fade_in, R.anim.my_fade_out)
    }

    private fun openAboutEmurmur() {
        val intent = Intent(this, ListWebActivity::class.java)
        intent.putExtra("dataID", "about_emurmur_id")
        intent.putExtra("viewType", Topic.WEB)
        listWebActivityRL.launch(intent)
        overridePendingTransition(R.anim.my_fade_in, R.anim.my_fade_out)
    }

    private fun openBackground() {
        val intent = Intent(this, ListWebActivity::class.java)
        intent.putExtra("dataID", "background_id")
        // Unlike the other ListWebActivity openers, this one asks for the BR_LIST view type
        // instead of WEB.
        intent.putExtra("viewType", Topic.BR_LIST)
        listWebActivityRL.launch(intent)
        overridePendingTransition(R.anim.my_fade_in, R.anim.my_fade_out)
    }

    private fun openCECredits() {
        // Users with CE enabled get the credits screen and everyone else gets the certificate
        // screen. Neither launch waits for a result.
        if (getUserData().isCEEnabled()) {
            startActivity(Intent(this, MyCECreditsActivity::class.java))
            overridePendingTransition(R.anim.my_fade_in, R.anim.my_fade_out)
        } else {
            startActivity(Intent(this, CertificateActivity::class.java))
            overridePendingTransition(R.anim.my_fade_in, R.anim.my_fade_out)
        }
    }

    private fun openLicense() {
        val intent = Intent(this, ListWebActivity::class.java)
        intent.putExtra("dataID", "license_id")
        intent.putExtra("viewType", Topic.WEB)
        listWebActivityRL.launch(intent)
        overridePendingTransition(R.anim.my_fade_in, R.anim.my_fade_out)
    }

    private fun openModules() {
        // Goes through openModulesRL so an OPEN_SHOP result from the modules screen also switches
        // to the shop tab.
        val intent = Intent(this, ModulesActivity::class.java)
        intent.putExtra("dataID", "modules_id")
        intent.putExtra("viewType", Topic.MODULE_LIST)
        openModulesRL.launch(intent)
        overridePendingTransition(R.anim.my_fade_in, R.anim.my_fade_out)
    }

    private fun openPrivacyPolicy() {
        val intent = Intent(this, ListWebActivity::class.java)
        intent.putExtra("dataID", "pricavy_policy_id")
        intent.putExtra("viewType", Topic.WEB)
        listWebActivityRL.launch(intent)
        overridePendingTransition(R.anim.my_fade_in, R.anim.my_fade_out)
    }

    private fun openSubscriptionPurchase(purchaseID: String) {
        // During a load, loadUserData would return at once and drop the id, so the id is parked
        // instead. For example, choosing "X" while LOADING stores pendingPurchaseID="X" and sets
        // pendingLaunch, and a successful onComplete later calls loadUserData("X"). A second
        // request before then replaces "X".
        if (viewModel.loadingStatus.value == LoginStatus.LOADING) {
            pendingPurchaseID = purchaseID
            pendingLaunch.set(true)
        } else {
            loadUserData(purchaseID)
        }
    }

    // Syncs the user with the server, then checks the store purchases; a non-empty
    // launchPurchaseID prepares the billing flow for that product
    private fun loadUserData(launchPurchaseID: String) {
        // Only one load runs at a time. A call made while LOADING is dropped here, which is why
        // openSubscriptionPurchase parks its id.
        if (viewModel.loadingStatus.value == LoginStatus.LOADING) {
            return
        }
        // Without a Firebase user no network work starts: a logout is requested and the load is
        // marked as failed.
        if (getiAuthentication().currentUser == null) {
            viewModel.logoutRequested.postValue(true)
            viewModel.loadingStatus.postValue(LoginStatus.ERROR)
        } else {
            // The pipeline marks LOADING on subscribe and runs syncUser, then
            // startBillingConnection, on io threads. The Boolean result is delivered on the main
            // thread. The disposable is added to compositeDisposable so onDestroy can cancel it.
            compositeDisposable.add(
                Observable.just(Observable.empty<Any>())
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .doOnSubscribe {
                        viewModel.loadingStatus.postValue(LoginStatus.LOADING)
                        viewModel.clearError()
                    }
                    .flatMap { syncUser() }
                    .observeOn(Schedulers.io())
                    .flatMap { startBillingConnection(launchPurchaseID) }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(object : DisposableObserver<Boolean>() {
                        // RxJava calls onComplete only after the whole chain completes and never
                        // after onError. A parked purchase is therefore replayed only after a load
                        // that succeeds, and after an error the flag stays set.
                        override fun onComplete() {
                            AppLogger.log("onComplete")
                            if (pendingLaunch.get()) {
                                pendingLaunch.set(false)
                                loadUserData(pendingPurchaseID)
                            }
                        }

                        // true means every product check passed, and false marks the load as
                        // failed. Either way, user and status events go out so other screens can
                        // refresh.
                        override fun onNext(t: Boolean) {
                            AppLogger.log("onNext $t")
                            if (t) {
                                viewModel.loadingStatus.postValue(LoginStatus.SUCCESS)
                            } else {
                                viewModel.loadingStatus.postValue(LoginStatus.ERROR)
                            }
                            (application as EMurmurPrimerApp).sessionManager.publish(UserUpdatedEvent())
                            (application as EMurmurPrimerApp).sessionManager.publish(StatusChangedEvent())
                        }

                        // Any error from the chain ends here: the load is marked as failed and the
                        // same refresh events go out as in onNext.
                        override fun onError(e: Throwable) {
                            AppLogger.log("onError " + e.message)
                            viewModel.loadingStatus.postValue(LoginStatus.ERROR)
                            (application as EMurmurPrimerApp).sessionManager.publish(UserUpdatedEvent())
                            (application as EMurmurPrimerApp).sessionManager.publish(StatusChangedEvent())
                            val message = e.message
                            // Error codes like "E401" are four characters long
                            if (!message.isNullOrEmpty() && message.length == 4) {
                                viewModel.errorMessage.postValue(message)
                            }
                        }
                    }))
        }
    }

    /**
     * Makes sure a token is cached, fetches and stores the user, checks progress on the server,
     * and finishes with updateCEStatus. A failed check() turns into onError in loadUserData with a
     * code message.
     */
    private fun syncUser(): ObservableSource<out Boolean> {
        return Observable.just(Observable.empty<Any>())
            .subscribeOn(Schedulers.io())
            .flatMap {
                // A new token is requested only when none is cached. Otherwise the step passes
                // straight through with true.
                if (getRepository().tokenProvider.getToken().isEmpty()) {
                    getiAuthentication().getToken(false)
                        .doOnError {
                            val currentUser = getiAuthentication().currentUser
                            if (currentUser == null) {
                                viewModel.logoutRequested.postValue(true)
                            }
                            getUserData().clear()
                            viewModel.toastMessage.postValue(
                                application.getString(R.string.login_Authentication_token_failed))
                            getRepository().tokenProvider.setToken("")
                        }
                        .flatMap { token ->
                            if (token.isNotEmpty()) {
                                getRepository().tokenProvider.setToken(token)
                            }
                            Observable.just(true)
                        }
                } else {
                    Observable.just(true)
                }
            }
            .flatMap { getRepository().getUser(getiAuthentication().email) }
            .subscribeOn(AndroidSchedulers.mainThread())
            .flatMap { user ->
                getUserData().setUser(user)
                Observable.just(user)
            }
            .subscribeOn(Schedulers.io())
            .flatMap {
                // Throws IllegalStateException("E401") when the email is missing. loadUserData's
                // onError shows that code as a toast.
                check(!getiAuthentication().email.isNullOrEmpty()) { "E401" }
                getRepository().checkProgress(application, getiAuthentication().email)
            }
            .flatMap { success ->
                check(success) { "E402" }
                updateCEStatus()
            }
    }

    /**
     * Only CE-enabled users send work to the server. Statuses are built from the locally stored
     * progress, and the server's module statuses replace the ones in user data. Everyone else gets
     * true at once.
     */
    private fun updateCEStatus(): Observable<Boolean> {
        if (getUserData().isCEEnabled()) {
            val progress: Progress_POJO = ProgressStore.getProgress(getiAuthentication(), baseContext)
            val statuses: Array<CEStatusClient_POJO> =
                CEStatusHelper.buildStatuses(progress, iAuthentication, baseContext)
            return getRepository().fetchModuleStatuses(statuses).flatMap { moduleStatuses ->
                getUserData().setModuleStatuses(moduleStatuses)
                Observable.just(true)
            }
        }
        return Observable.just(true)
    }

    /**
     * Each successful billing connection queries every subscription product id and folds the
     * per-product results into one Boolean. The Boolean becomes the load's result in loadUserData.
     */
    private fun startBillingConnection(launchPurchaseID: String): Observable<Boolean> {
        return Observable.just(Observable.empty<Any>()).flatMap {
            // connectBilling emits one BillingResult per setup callback, and the result is handled
            // on an io thread.
            connectBilling().observeOn(Schedulers.io()).flatMap { billingResult ->
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    // fromArray on a single array emits that whole array once, and fromIterable
                    // then splits it into one query per id. flatMap runs these queries
                    // concurrently and does not keep their order, and toList waits until every
                    // product has reported.
                    Observable.fromArray(ApiConfig.getSubscriptionProductIds())
                        .flatMap { ids ->
                            Observable.fromIterable(ids.asList()).flatMap { sid ->
                                AppLogger.log("startBillingConnection $sid ")
                                rxSingle { querySkuDetails(sid, getSkuType(sid)) }
                                    .toObservable()
                                    .flatMap { skuDetailsResult ->
                                        AppLogger.log("startBillingConnection $sid checkPurchaseState ")
                                        checkPurchaseState(
                                            skuDetailsResult?.skuDetailsList as? MutableList<SkuDetails>,
                                            launchPurchaseID,
                                            sid,
                                            getSkuType(sid))
                                    }
                            }
                        }
                        .toList()
                        .toObservable()
                        .flatMap { results ->
                            AppLogger.log("startBillingConnection toList")
                            // Results are folded as follows. Any false makes the whole load false.
                            // If no owned purchase was found and user data reports none, the
                            // result is true without a server call. Otherwise the receipts go to
                            // the server. For example, three ids giving (true,null), (true,P),
                            // (true,null) lead to sendPurchases([P]). An empty list is still sent
                            // when user data reports purchases.
                            val purchases = ArrayList<Purchase>()
                            var anyFalse = false
                            for (resultPurchase in results) {
                                if (!resultPurchase.result) {
                                    anyFalse = true
                                }
                                if (resultPurchase.purchase != null) {
                                    purchases.add(resultPurchase.purchase)
                                }
                            }
                            val hasPurchases = getUserData().hasPurchases()
                            AppLogger.log("toList anyFalse$anyFalse")
                            if (anyFalse) {
                                Observable.just(false)
                            } else if (purchases.isEmpty() && !hasPurchases) {
                                Observable.just(true)
                            } else {
                                sendPurchases(purchases.toTypedArray())
                            }
                        }
                } else if (billingResult.responseCode == BillingClient.BillingResponseCode.BILLING_UNAVAILABLE) {
                    // An unavailable billing service only shows a toast, and the load still counts
                    // as a success.
                    viewModel.toastMessage.postValue(getString(R.string.billing_unavailable))
                    Observable.just(true)
                } else {
                    // Any other response code is appended to the toast text, and the load still
                    // counts as a success.
                    viewModel.toastMessage.postValue("E403 " + billingResult.responseCode)
                    Observable.just(true)
                }
            }
        }
    }

    /**
     * Wraps the listener-based startConnection in an Observable. Each setup result is emitted as
     * an item, and a disconnect while the stream is subscribed becomes an error with the message
     * "E405".
     */
    private fun connectBilling(): Observable<BillingResult> {
        return Observable.create<BillingResult> { emitter ->
            val billingClientStateListener = object : BillingClientStateListener {
                override fun onBillingSetupFinished(p0: BillingResult) {
                    if (!emitter.isDisposed) {
                        emitter.onNext(p0)
                    } else if (!emitter.isDisposed) {
                        emitter.onError(Throwable("E404"))
                    }
                }

                override fun onBillingServiceDisconnected() {
                    if (!emitter.isDisposed) {
                        emitter.onError(Throwable("E405"))
                    }
                }
            }
            // Each subscription calls startConnection again on the single shared client.
            billingClient.startConnection(billingClientStateListener)
        }
    }

    private fun sendPurchases(purchaseList: Array<Purchase>): Observable<Boolean> {
        return Observable.just(Observable.empty<Any>())
            .subscribeOn(Schedulers.io())
            .flatMap {
                // Builds the server payload from the account email plus one receipt per purchase,
                // copying the store's fields unchanged.
                val purchaseListPojo = PurchaseList_POJO()
                purchaseListPojo.email = getiAuthentication().email
                val receipts = ArrayList<Purchase_POJO>()
                for (purchase in purchaseList) {
                    val receipt = Purchase_POJO()
                    receipt.orderId = purchase.orderId
                    receipt.originalJson = purchase.originalJson
                    receipt.packageName = purchase.packageName
                    // Only the first SKU of each purchase is sent as productId.
                    receipt.productId = purchase.skus[0]
                    receipt.purchaseToken = purchase.purchaseToken
                    receipt.signature = purchase.signature
                    receipt.purchaseTime = purchase.purchaseTime
                    receipts.add(receipt)
                }
                purchaseListPojo.receipts = receipts.toTypedArray()
                getRepository().getPurchases(purchaseListPojo)
                    .doOnError { purchaseStore.clearPurchases() }
                    .flatMap { user ->
                        getUserData().setUser(user)
                        updateCEStatus()
                    }
            }
    }

    /**
     * Checks one product and always emits exactly one ResultPurchase. Along the way it stores the
     * product's SkuDetails and owned purchase in user data, or prepares the billing flow when this
     * is the product to buy.
     */
    private fun checkPurchaseState(
        mutableList: List<SkuDetails>?,
        launchPurchaseID: String,
        id: String,
        skuType: String
    ): ObservableSource<out ResultPurchase> {
        return Observable.just(Observable.empty<Any>())
            .subscribeOn(Schedulers.io())
            .flatMap {
                val skuDetails = findSkuDetails(mutableList, id)
                if (skuDetails == null) {
                    AppLogger.log("startBillingConnection $id skuDetails == null")
                    // A product the store did not return counts as passed with no purchase, not as
                    // a failure.
                    return@flatMap Observable.just(ResultPurchase(true, null))
                }
                getUserData().setSkuDetails(id, skuDetails)
                AppLogger.log("startBillingConnection $id skuDetails originalJson: " + skuDetails.originalJson)
                // For the product the user chose to buy, the billing flow is prepared instead of
                // recording ownership. This product then adds no purchase to the receipts sent in
                // this load.
                if (launchPurchaseID.isNotEmpty() && launchPurchaseID == id) {
                    // blockingFirst waits for the coroutine on the io thread chosen by the
                    // subscribeOn above, so the UI thread is not blocked.
                    val purchasesList = rxSingle { getPurchasesList(skuType) }.toObservable().blockingFirst()
                    return@flatMap setupBillingFlow(skuDetails, purchasesList.purchasesList)
                }
                AppLogger.log("startBillingConnection $id getPurchasesList")
                val purchasesResult = rxSingle { getPurchasesList(skuType) }.toObservable().blockingFirst()
                AppLogger.log("startBillingConnection $id purchasesResult: " + purchasesResult.purchasesList?.size)
                val purchase = findPurchase(purchasesResult.purchasesList, id)
                // Stored even when null, so a product that is no longer owned overwrites its
                // earlier entry with null.
                getUserData().setPurchase(id, purchase)
                if (purchase != null) {
                    AppLogger.log("startBillingConnection $id return it")
                    return@flatMap Observable.just(ResultPurchase(true, purchase))
                }
                AppLogger.log("startBillingConnection $id return null")
                Observable.just(ResultPurchase(true, null))
            }
    }

    /**
     * Returns the first entry whose sku equals id, or null when the list is null or nothing
     * matches.
     */
    private fun findSkuDetails(it: List<SkuDetails>?, id: String): SkuDetails? {
        if (it == null) {
            return null
        }
        for (details in it) {
            if (details?.sku == id) {
                return details
            }
        }
        return null
    }

    /**
     * Returns the first purchase that lists the id among its SKUs and is PURCHASED. Pending
     * purchases never match, and an empty list gives null.
     */
    private fun findPurchase(it: List<Purchase>, id: String): Purchase? {
        if (it.isNotEmpty()) {
            for (purchase in it) {
                for (sku in purchase.skus) {
                    if (sku == id && purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                        return purchase
                    }
                }
            }
        }
        return null
    }

    /**
     * When the user already owns a premium subscription, the new purchase is set up as a
     * replacement that carries the old purchase token and the proration mode from
     * getProrationMode. Without an owned premium purchase, a plain purchase flow is built.
     */
    private fun setupBillingFlow(skuDetails: SkuDetails, purchasesList: List<Purchase>): Observable<ResultPurchase> {
        val billingFlowParams = BillingFlowParams.newBuilder()
        if (purchasesList.isNotEmpty()) {
            for (purchase in purchasesList) {
                // An owned subscription is replaced by the new one
                if (ApiConfig.getPremiumProductIds().contains(purchase.skus[0])
                    && purchase.purchaseState == Purchase.PurchaseState.PURCHASED
                ) {
                    val prorationMode = getProrationMode(skuDetails.sku, purchase.skus[0])
                    // Each matching purchase calls the builder setter again, so the last match in
                    // the list provides the update params.
                    billingFlowParams.setSubscriptionUpdateParams(
                        BillingFlowParams.SubscriptionUpdateParams.newBuilder()
                            .setOldSkuPurchaseToken(purchase.purchaseToken)
                            .setReplaceSkusProrationMode(prorationMode)
                            .build())
                }
            }
        }
        billingFlowParams.setSkuDetails(skuDetails)
        // Posted from an io thread. The observer in onCreate launches the flow on the main thread.
        viewModel.billingFlowParams.postValue(billingFlowParams.build())
        // Reports success with no purchase, so this product adds no receipt to the current load.
        return Observable.just(ResultPurchase(true, null))
    }

    /**
     * Chooses how switching between the known plans is billed. Every change away from a premium
     * plan, and every standard-to-standard change, is DEFERRED. Standard to premium is
     * IMMEDIATE_AND_CHARGE_PRORATED_PRICE. For example, standard_1_month to premium_1_year charges
     * the prorated price at once. A null or empty SKU, an unchanged SKU or an unknown pair falls
     * through to IMMEDIATE_WITH_TIME_PRORATION.
     */
    private fun getProrationMode(newSku: String?, oldSKu: String?): Int {
        if (!newSku.isNullOrEmpty() && !oldSKu.isNullOrEmpty()) {
            if (oldSKu == "emurmur_primer_premium_1_month" && newSku == "emurmur_primer_premium_1_year") {
                return BillingFlowParams.ProrationMode.DEFERRED
            }
            if (oldSKu == "emurmur_primer_premium_1_month" && newSku == "emurmur_primer_standard_1_month") {
                return BillingFlowParams.ProrationMode.DEFERRED
            }
            if (oldSKu == "emurmur_primer_premium_1_month" && newSku == "emurmur_primer_standard_1_year") {
                return BillingFlowParams.ProrationMode.DEFERRED
            }
            if (oldSKu == "emurmur_primer_premium_1_year" && newSku == "emurmur_primer_premium_1_month") {
                return BillingFlowParams.ProrationMode.DEFERRED
            }
            if (oldSKu == "emurmur_primer_premium_1_year" && newSku == "emurmur_primer_standard_1_month") {
                return BillingFlowParams.ProrationMode.DEFERRED
            }
            if (oldSKu == "emurmur_primer_premium_1_year" && newSku == "emurmur_primer_standard_1_year") {
                return BillingFlowParams.ProrationMode.DEFERRED
            }
            if (oldSKu == "emurmur_primer_standard_1_month" && newSku == "emurmur_primer_premium_1_month") {
                return BillingFlowParams.ProrationMode.IMMEDIATE_AND_CHARGE_PRORATED_PRICE
            }
            if (oldSKu == "emurmur_primer_standard_1_month" && newSku == "emurmur_primer_premium_1_year") {
                return BillingFlowParams.ProrationMode.IMMEDIATE_AND_CHARGE_PRORATED_PRICE
            }
            if (oldSKu == "emurmur_primer_standard_1_month" && newSku == "emurmur_primer_standard_1_year") {
                return BillingFlowParams.ProrationMode.DEFERRED
            }
            if (oldSKu == "emurmur_primer_standard_1_year" && newSku == "emurmur_primer_premium_1_month") {
                return BillingFlowParams.ProrationMode.IMMEDIATE_AND_CHARGE_PRORATED_PRICE
            }
            if (oldSKu == "emurmur_primer_standard_1_year" && newSku == "emurmur_primer_premium_1_year") {
                return BillingFlowParams.ProrationMode.IMMEDIATE_AND_CHARGE_PRORATED_PRICE
            }
            if (oldSKu == "emurmur_primer_standard_1_year" && newSku == "emurmur_primer_standard_1_month") {
                return BillingFlowParams.ProrationMode.DEFERRED
            }
        }
        return BillingFlowParams.ProrationMode.IMMEDIATE_WITH_TIME_PRORATION
    }

    fun getSkuType(id: String): String {
        // The literals match the billing library's SkuType values. Ids in the premium list are
        // queried as subscriptions and all other ids as one-time products.
        return if (ApiConfig.getPremiumProductIds().contains(id)) "subs" else "inapp"
    }

    /**
     * Queries store details for one product id of the given type. The billing-ktx suspend call
     * runs on Dispatchers.IO.
     */
    suspend fun querySkuDetails(id: String, type: String): SkuDetailsResult {
        val skuList = ArrayList<String>()
        skuList.add(id)
        val params = SkuDetailsParams.newBuilder()
        params.setSkusList(skuList).setType(type)
        val skuDetailsResult = withContext(Dispatchers.IO) {
            billingClient.querySkuDetails(params.build())
        }
        AppLogger.log("startBillingConnection  $id skuDetailsResult")
        return skuDetailsResult
    }

    /**
     * Asks the billing client for the purchases it reports for this product type.
     * checkPurchaseState searches the result with findPurchase or passes it to setupBillingFlow.
     */
    suspend fun getPurchasesList(skuType: String): PurchasesResult {
        val purchasesResult = withContext(Dispatchers.IO) {
            billingClient.queryPurchasesAsync(skuType)
        }
        AppLogger.log("startBillingConnection $skuType getPurchasesList purchasesResult")
        return purchasesResult
    }

    /**
     * Only a PURCHASED purchase that is not yet acknowledged gets acknowledged. Every path,
     * including after the acknowledgement, requests a reload so store and server state are synced
     * again.
     */
    suspend fun handlePurchase(purchase: Purchase) {
        if (purchase.purchaseState != Purchase.PurchaseState.PURCHASED || purchase.isAcknowledged) {
            viewModel.reloadRequested.postValue(false)
            return
        }
        val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
            .setPurchaseToken(purchase.purchaseToken)
        val ackPurchaseResult = withContext(Dispatchers.IO) {
            billingClient.acknowledgePurchase(acknowledgePurchaseParams.build())
        }
        viewModel.reloadRequested.postValue(false)
    }

    /**
     * result=false marks a failed product check and makes the whole load fail. purchase is
     * non-null only for an owned product, whose receipt is then sent to the server.
     */
    class ResultPurchase(val result: Boolean, val purchase: Purchase?)
}
