/*
 * Chooses the app's first screen and keeps the splash UI in step with SplashViewModel. The view
 * model's state switches between three layouts. Its toasts are shown as they arrive, and an
 * emission of authState triggers navigation. The retry button and every onResume call refresh. The
 * notification title and body from the launching intent are passed to whichever screen opens, and
 * this activity finishes right after starting it. On each onCreate it also subscribes to a
 * Firebase Cloud Messaging topic and only logs whether that worked.
 */
package at.velvetix.emurmurprimer

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import io.reactivex.disposables.CompositeDisposable
import app.databinding.ActivitySplashBinding
import at.velvetix.emurmurprimer.login.LoginActivity
import at.velvetix.emurmurprimer.paid.R
import splash.SplashViewModel
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.messaging.FirebaseMessaging
import thresholds.BaseActivity

/**
 * Splash screen that refreshes [SplashViewModel] and opens the main screen
 * or the login screen depending on whether a Firebase user is signed in.
 */
class SplashActivity : BaseActivity() {

    private lateinit var viewModel: SplashViewModel
    /**
     * Created in onCreate and disposed in onDestroy unless it is already disposed.
     */
    private var backgroundTask: CompositeDisposable? = null



    /**
     * Each state leaves exactly one of the three layouts visible. LOADING shows the same main
     * layout as SUCCESS, and a null state changes nothing.
     */
    private fun bindState(binding: ActivitySplashBinding, state: SplashViewModel.State?){
        when(state){
            SplashViewModel.State.SUCCESS -> {
                binding.errorLayout.visibility = View.GONE
                binding.mainLayout.visibility = View.VISIBLE
                binding.notValidLayout.visibility = View.GONE
            }
            SplashViewModel.State.ERROR -> {
                binding.errorLayout.visibility = View.VISIBLE
                binding.mainLayout.visibility = View.GONE
                binding.notValidLayout.visibility = View.GONE
            }
            SplashViewModel.State.LOADING -> {
                binding.errorLayout.visibility = View.GONE
                binding.mainLayout.visibility = View.VISIBLE
                binding.notValidLayout.visibility = View.GONE
            }
            SplashViewModel.State.NOT_SUPPORTED -> {
                binding.errorLayout.visibility = View.GONE
                binding.mainLayout.visibility = View.GONE
                binding.notValidLayout.visibility = View.VISIBLE
            }
            null -> {}
        }
    }

    private fun onRetryClicked(v: View){
        viewModel.refresh()
    }

    private fun onCloseClicked(v: View){
        this.finish()
    }

    private fun onRateClicked(v: View){
        openStore()
    }

    private fun showErrorToast(m: String){
        Toast.makeText(this, m, Toast.LENGTH_SHORT).show()
    }

    private fun showInfoToast(m: String){
        Toast.makeText(this, m, Toast.LENGTH_SHORT).show()
    }

    /**
     * The emitted value is ignored; the choice depends only on FirebaseAuth's current user when
     * the emission arrives.
     */
    private fun navigateOnAuthState(b: Boolean?){
        val currentUser = FirebaseAuth.getInstance().currentUser

        if(currentUser != null){
                openMainScreen()
            }else{
                openLoginScreen()
            }
    }

    private fun logSubscription(task: Task<Void>){
        val msg = if(task.isSuccessful) "Subscribed" else "Subscribe failed"
        Log.d("TOPICC", msg)
    }

    private fun openLoginScreen(){
        val i = Intent(this, LoginActivity::class.java)
        copyNotificationExtras(i)

        startActivity(i)
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out)

        this.finish()
    }

    private fun openMainScreen(){
        val i = Intent(this, MainActivityKt::class.java)
        copyNotificationExtras(i)

        startActivity(i)
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out)

        this.finish()
    }

    /**
     * Copies the extras only when both are present, so a launch intent with just a title or just a
     * body passes nothing on.
     */
    private fun copyNotificationExtras(i: Intent) {
        val nTitle = this.intent.getStringExtra("notification_title")
        val nBody = this.intent.getStringExtra("notification_body")

        if (nTitle != null && nBody != null) {
            i.putExtra("notification_title", nTitle)
            i.putExtra("notification_body", nBody)
        }
    }

    fun openStore() {
        // Skips opening the store once the activity is finishing, for example after it has already
        // navigated away.
        if (isFinishing) return

        val packageName = packageName
        try {
            val goToMarket = Intent(Intent.ACTION_VIEW)
                .setData(Uri.parse("market://details?id=$packageName"))
            startActivity(goToMarket)
        } catch (e: ActivityNotFoundException) {
            // Google Play app is not installed, open the store page in a browser instead
            val uri = Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
            val goToMarket = Intent(Intent.ACTION_VIEW).setData(uri)
            startActivity(goToMarket)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate so it is in place when the window and content
        // view are created.
        setTheme(R.style.AppTheme)
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.setContentView<ActivitySplashBinding>(this, R.layout.activity_splash)

        backgroundTask = CompositeDisposable()
        viewModel = ViewModelProvider(this, viewModelFactory)[SplashViewModel::class.java]

        // The lambda captures the local binding, which is safe to reuse because the content view
        // is set once per onCreate.
        viewModel.state.observe(this){bindState(binding, it)}
        // The layout's updateButton acts as rate on this screen.
        binding.retryButton.setOnClickListener(this::onRetryClicked)
        binding.closeButton.setOnClickListener(this::onCloseClicked)
        binding.updateButton.setOnClickListener(this::onRateClicked)

        viewModel.errorToast.observe(this, this::showErrorToast)
        viewModel.infoToast.observe(this, this::showInfoToast)
        viewModel.authState.observe(this, this::navigateOnAuthState)

        // A failed subscription is only logged under the debug tag and does not affect navigation.
        FirebaseMessaging.getInstance().subscribeToTopic("lml_notifications")
            .addOnCompleteListener(this::logSubscription)
    }

    override fun onDestroy(){
        super.onDestroy()
        backgroundTask?.apply {if(!isDisposed){ dispose() } }
    }

    override fun onResume() {
        super.onResume()
        // onResume also follows onCreate on first launch, so the initial check starts here as
        // well, and it runs again each time the screen returns to the foreground.
        viewModel.refresh()
    }
}
