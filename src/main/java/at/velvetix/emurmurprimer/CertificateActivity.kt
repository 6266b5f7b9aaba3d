/*
 * Sends a certificate request built from the name and institution the user typed, the signed-in
 * user's locally stored progress and the install id, then reports the server's answer. A click on
 * the generate button runs onSubmitClick, then checkNetworkAndSubmit, then submitCertificate, then
 * uploadCertificate. When there is no network, a retry dialog carries a runnable that re-enters
 * checkNetworkAndSubmit through onRetryRequested. The loading flag blocks a second submit while a
 * request is pending. A 201 answer opens a sent dialog, and its done callback closes the screen.
 */
package at.velvetix.emurmurprimer

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import at.velvetix.emurmurprimer.data.pojo.Certificate_POJO
import at.velvetix.emurmurprimer.data.pojo.Progress_POJO
import at.velvetix.emurmurprimer.paid.R
import thresholds.BaseActivity
import retrofit2.Response
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.databinding.CertificateFormBinding
import app.dialogs.CertificateSentDialog
import app.dialogs.NoNetworkRetryDialog
import dialogs.ProgressMissingDialog
import okhttp3.ResponseBody
import app.ce.ui.NetworkUtils
import org.json.JSONObject
import app.util.PrefsStore
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.observers.DisposableObserver
import timber.log.Timber
import java.net.HttpURLConnection

class CertificateActivity : BaseActivity(),
    NoNetworkRetryDialog.OnNetworkRetryListener, CertificateSentDialog.OnCertificateDoneListener {

    /**
     * Set to true in onResume and false in onPause. Nothing else here reads or writes it.
     */
    private var resumed = false

    /**
     * Holds the upload subscription. It is cleared on pause, so a pending response is dropped, and
     * disposed on destroy.
     */
    private val disposables = CompositeDisposable()

    private lateinit var binding: CertificateFormBinding

    /**
     * True from the start of an upload until its response or error is handled, or until onResume
     * resets it. submitCertificate does nothing while it is set.
     */
    private var loading = false
    private var errorCode = "ERROR_301"
    /**
     * An upload error whose message equals this text gets the "could not be created" toast instead
     * of the generic server message.
     */
    private val pojoErrorMessage = "ERROR_CREATE_CERTIFICATE_POJO"

    /**
     * A null context closes the screen. A name of only spaces, such as "  ", trims to empty and
     * shows a toast without a request. The institution may be empty. If no progress is stored for
     * the email, ProgressMissingDialog appears instead of an upload.
     */
    private fun submitCertificate(email: String, context: Context?) {
        if (context == null) {
            finish()
            return
        }
        if (!loading) {
            if (binding.userEmailAddressView != null && binding.nameEditText != null && binding.institutionEditText != null) {
                val name = binding.nameEditText.text.toString()
                val institution = binding.institutionEditText.text.toString()
                if (name.isEmpty() || name.trim().isEmpty()) {
                    Toast.makeText(this, getString(R.string.certificate_Please_name), Toast.LENGTH_SHORT).show()
                } else {
                    val progress = loadProgress(email, context)
                    if (progress == null) {
                        ProgressMissingDialog().show(supportFragmentManager, CertificateActivity::class.java.name + ProgressMissingDialog::class.java.name)
                    } else {
                        val pojo = Certificate_POJO()
                        pojo.name = name
                        pojo.institution = institution
                        pojo.installID = PrefsStore.getInstallId(this)
                        pojo.progress = progress
                        uploadCertificate(pojo)
                    }
                }
            }
        }
    }

    private fun uploadCertificate(pojo: Certificate_POJO) {
        // Set before subscribing so the progress bar shows and repeated taps are ignored until a
        // result arrives.
        setLoading(true)
        disposables.add(
            apiService().createCertificate(pojo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableObserver<Response<ResponseBody>>() {
                    override fun onComplete() {}

                    // Only HTTP 201 counts as success. 410 shows the deactivated text and any
                    // other code shows the generic server text. loading is cleared after every
                    // branch.
                    override fun onNext(responseBodyResponse: Response<ResponseBody>) {
                        if (responseBodyResponse.code() == HttpURLConnection.HTTP_CREATED) {
                            var email: String
                            // A 201 body is read as JSON with an "email" field. If reading or
                            // parsing fails, the exception is recorded and "" is used, so the
                            // dialog still appears.
                            try {
                                val body: ResponseBody? = responseBodyResponse.body()
                                val payload: String? = body?.string()
                                val json = JSONObject(payload)
                                email = json.getString("email")
                            } catch (e: Exception) {
                                FirebaseCrashlytics.getInstance().recordException(e)
                                email = ""
                            }
                            // The certificate URL is passed as "". showSuccessDialog only rejects
                            // null, so the dialog is shown.
                            showSuccessDialog(email, "")
                        } else if (responseBodyResponse.code() == 410) {
                            // Certificate is deactivated.
                            Toast.makeText(this@CertificateActivity, this@CertificateActivity.getString(R.string.certificate_deactivated), Toast.LENGTH_LONG).show()
                        } else {
                            Toast.makeText(this@CertificateActivity, this@CertificateActivity.getString(R.string.login_server_could_not_be_reached), Toast.LENGTH_LONG).show()
                        }
                        setLoading(false)
                    }

                    override fun onError(e: Throwable) {
                        Timber.e(e)
                        // A failed request never reaches onNext, so loading must be cleared here
                        // as well.
                        setLoading(false)
                        if (e.message == pojoErrorMessage) {
                            Toast.makeText(this@CertificateActivity, this@CertificateActivity.getString(R.string.login_certificate_could_not_be_created), Toast.LENGTH_LONG).show()
                        } else {
                            Toast.makeText(this@CertificateActivity, this@CertificateActivity.getString(R.string.login_server_could_not_be_reached), Toast.LENGTH_LONG).show()
                        }
                    }
                })
        )
    }

    /**
     * Progress is stored per email. Null means nothing is saved for this email.
     */
    private fun loadProgress(email: String, context: Context?): Progress_POJO? {
        return PrefsStore.loadProgress(context, email)
    }

    private fun onSubmitClick(view: View) {
        // Without a signed-in user and a non-empty email, the screen closes instead of submitting.
        if (accountStore().currentUser() != null) {
            val email = accountStore().userEmail()
            if (email != null && email.isNotEmpty()) {
                checkNetworkAndSubmit(email, baseContext)
                return
            }
        }
        finish()
    }

    private fun onCancelClick(view: View) {
        finish()
    }

    private fun onCloseClick(view: View) {
        finish()
    }

    /**
     * The network check always uses baseContext, not the passed context. The retry runnable
     * repeats this whole check, so a retry while still offline shows a fresh dialog. No dialog is
     * shown while the activity is finishing.
     */
    fun checkNetworkAndSubmit(email: String, context: Context?) {
        if (NetworkUtils.isNetworkAvailable(baseContext)) {
            submitCertificate(email, context)
        } else if (!isFinishing) {
            val retryDialog: NoNetworkRetryDialog = NoNetworkRetryDialog.newInstance(true)
            retryDialog.setRetryAction(Runnable {
                retryCertificateRequest(this@CertificateActivity, email, context)
            })
            retryDialog.show(supportFragmentManager, CertificateActivity::class.java.name + NoNetworkRetryDialog::class.java.name)
        }
    }

    private fun retryCertificateRequest(activity: CertificateActivity, email: String, context: Context?) {
        activity.checkNetworkAndSubmit(email, context)
    }

    /**
     * The field and the progress bar change together, so the bar is visible exactly while submits
     * are blocked.
     */
    fun setLoading(loading: Boolean) {
        this.loading = loading
        if (loading) {
            binding.progressBar.visibility = View.VISIBLE
        } else {
            binding.progressBar.visibility = View.GONE
        }
    }

    /**
     * If the activity is finishing or either argument is null, nothing is shown and the screen
     * stays open.
     */
    fun showSuccessDialog(email: String?, certificateURL: String?) {
        if (!isFinishing && email != null && certificateURL != null) {
            val sentDialog: DialogFragment = CertificateSentDialog.newInstance(email, certificateURL)
            sentDialog.show(supportFragmentManager, CertificateActivity::class.java.name + CertificateSentDialog::class.java.name)
        }
    }

    override fun onCertificateDone() {
        finish()
    }

    /**
     * Runs a retry action, such as the one set in checkNetworkAndSubmit, unless the activity is
     * finishing or the action is null.
     */
    override fun onRetryRequested(runnable: Runnable?) {
        if (!isFinishing && runnable != null) {
            runnable.run()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_certificate)
        binding.setLifecycleOwner(this)

        binding.titleBar.titleView.text = getString(R.string.certificate)

        // The student title replaces the default one when either license check is true.
        if (licenseInfo().isStudentVersion() || licenseInfo().isStudentAccount()) {
            binding.titleBar.titleView.text = getString(R.string.student_certificate)
        }

        // Email prefill
        if (accountStore().currentUser() != null) {
            val email = accountStore().userEmail()
            // Prefill only. Submitting reads the email from accountStore again, not from this
            // field.
            if (!email.isNullOrEmpty()) {
                binding.userEmailAddressView.setText(email)
            }
        }

        // Clicks
        binding.generateCertificateButton.setOnClickListener { onSubmitClick(it) }
        binding.headingBar.cancelButton.setOnClickListener { onCancelClick(it) }
        binding.headingBar.closeButton.setOnClickListener { onCloseClick(it) }
    }

    override fun onDestroy() {
        super.onDestroy()
        // After dispose the container accepts no new subscriptions, which fits only the end of the
        // activity.
        if (!disposables.isDisposed()) {
            disposables.dispose()
        }
    }

    override fun onPause() {
        super.onPause()
        resumed = false
        // clear, unlike dispose, leaves the container usable, so a submit after resume can still
        // subscribe. Any pending upload is cancelled and its callbacks never run.
        disposables.clear()
    }

    override fun onResume() {
        super.onResume()
        resumed = true
        // Resets the flag and hides the bar, because an upload cancelled in onPause never reports
        // back.
        setLoading(false)
    }
}
