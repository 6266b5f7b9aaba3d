/*
 * Shows an account screen that switches between a login form and a logged-in panel with license
 * type, expiry and e-mail, and offers logout, account deletion, password reset and a new-task
 * sound toggle. The lifecycle drives it. onCreate creates the CompositeDisposable and the
 * activity-scoped MainViewModel. onResume marks the fragment resumed, subscribes to session events
 * and redraws. onPause clears the subscriptions and the resumed flag. Logout and deletion arrive
 * through dialog listener callbacks: logout starts an upload of the stored progress before signing
 * out, and deletion restarts the app from the splash screen only when the server answers HTTP 200.
 */
package at.velvetix.emurmurprimer.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.Toast

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider

import at.velvetix.emurmurprimer.EMurmurPrimerApp
import at.velvetix.emurmurprimer.SplashActivity
import at.velvetix.emurmurprimer.data.pojo.Progress_POJO
import at.velvetix.emurmurprimer.data.pojo.UserGet_POJO
import at.velvetix.emurmurprimer.login.LoginEmailActivity
import at.velvetix.emurmurprimer.paid.R

import main.MainViewModel

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.crashlytics.FirebaseCrashlytics

import thresholds.BaseLoginFragment

import okhttp3.ResponseBody

import java.text.SimpleDateFormat
import java.util.Locale

import app.databinding.LoginBinding

import app.dialogs.LogoutDialog
import app.dialogs.NoNetworkRetryDialog
import app.dialogs.MessageDialog
import app.dialogs.DeleteAccountDialog

import app.util.PrefsStore

import app.session.UserInfo

import events.UserUpdatedEvent
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import org.joda.time.format.ISODateTimeFormat
import io.reactivex.observers.DisposableObserver
import retrofit2.Response
import timber.log.Timber
import java.net.HttpURLConnection

/** Fragment for account login */
class LoginFragment : BaseLoginFragment(),
		NoNetworkRetryDialog.OnNetworkRetryListener,
		LogoutDialog.OnLogoutConfirmedListener,
		DeleteAccountDialog.OnDeleteConfirmedListener {

	// Unsubscribe from the RxJava calls in onDestroy() to avoid leaks
	private var compositeDisposable: CompositeDisposable? = null
	/**
	 * Scoped to the activity, so it is the same MainViewModel instance the host and ShopFragment
	 * get.
	 */
	private var viewModel : MainViewModel? = null

	private var isLoading = false

	/**
	 * Assigned in onCreateView, so setLoading and updateLicenseUi must not run before the view
	 * exists or this access throws.
	 */
	lateinit var binding : LoginBinding

	/**
	 * Produces the "Expires on" line, or an empty string when there is no user, a CE license has
	 * no expiry, or none of the branches match; updateLicenseUi hides the details row and header
	 * when it is empty.
	 */
	private val expiryText : CharSequence
		get() {
			val iUser : UserInfo? = userInfo()
			var text = ""
			// A CE license without an expiry shows no end date
			if ((iUser != null && !iUser.hasExpiry()) && (iUser != null && iUser.isCe())) {
				return text
			}
			if ((iUser != null && iUser.isStudentStandard()) || iUser != null && iUser.isStudentPremium()) {
				// The null check in the condition guarantees iUser is non-null here, so the !!
				// cannot throw.
				text = getString(R.string.Expires_on_S, formatDate(iUser!!.getUserPojo()?.LicenseEndDate))
			} else if (iUser != null && iUser.isCe()) {
				text = getString(R.string.Expires_on_S, formatDate(iUser.getUserPojo()?.LicenseEndDate))
			} else if (iUser != null && iUser.hasExpiry()) {
				text = getString(R.string.Expires_on_S, formatDate(iUser.getUserPojo()?.LicenseEndDate))
			}
			return text
		}

	/**
	 * The first matching check wins, so a user flagged both student and standard shows the student
	 * name; a null user falls through to the free label.
	 */
	private val licenseName : CharSequence
		get() {
			val iUser : UserInfo? = userInfo()
			val text : CharSequence

			text = if (iUser != null && iUser.isStudentStandard()) {
				getString(R.string.Student_Standard_license)
			} else if (iUser != null && iUser.isStudentPremium()) {
				getString(R.string.Student_Premium_license)
			} else if (iUser != null && iUser.isCe()) {
				getString(R.string.CE_license)
			} else if (iUser != null && iUser.isStandard()) {
				getString(R.string.Standard_license)
			} else if (iUser != null && iUser.isPremium()) {
				getString(R.string.Premium_license)
			} else {
				getString(R.string.Free)
			}
			return text
		}

	private fun showLogoutDialog() {
		val dialog: DialogFragment = LogoutDialog.newInstance()
		dialog.show(this.childFragmentManager, LoginFragment::class.java.name + LogoutDialog::class.java.name)
	}

	private fun onHelpClick(view: View) {
		showHelpDialog()
	}

	private fun onSwitchChanged(button: CompoundButton, checked: Boolean) {
		PrefsStore.setPlayNewTaskSound(context, checked)
	}

	private fun onToggleCheckboxClick(view: View) {
		binding.playSoundSwitch.isChecked = !binding.playSoundSwitch.isChecked
	}

	private fun onDeleteAccountClick(view: View) {
		showDeleteAccountDialog()
	}

	private fun onLogoutClick(view: View) {
		showLogoutDialog()
	}

	private fun onResetPasswordClick(view: View) {
		openResetPassword()
	}

	private fun onLoginEmailClick(view: View) {
		openLoginEmail()
	}

	/**
	 * Runs on every resume; onPause clears the disposable so subscriptions do not pile up across
	 * resume cycles, and the !! relies on onCreate having created it.
	 */
	private fun subscribeToUserUpdates() {
		val disposable = compositeDisposable!!
		val application = requireActivity().application as EMurmurPrimerApp
		disposable.add(application.sessionManager.observe().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe { event -> onBusEvent(event) })
	}

	/**
	 * Only UserUpdatedEvent triggers a redraw; every other session event is ignored.
	 */
	private fun onBusEvent(event: Any?) {
		if (event is UserUpdatedEvent) {
			updateLicenseUi()
		}
	}

	/**
	 * Parses the ISO 8601 string with Joda and reformats it as "MMM dd, yyyy" in the US locale;
	 * null input yields an empty string, and so does a parse failure, which is also reported to
	 * Crashlytics.
	 */
	private fun formatDate(licenseEndDate: String?): CharSequence {
		// Convert the given date
		var date = ""
		if (licenseEndDate != null) {
			try {
				val iso8601 = ISODateTimeFormat.dateTimeParser()
				val parsed = iso8601.parseDateTime(licenseEndDate)
				val outputFormat = SimpleDateFormat("MMM dd, yyyy", Locale.US)
				date = outputFormat.format(parsed.toDate())
			} catch (e: Exception) {
				FirebaseCrashlytics.getInstance().recordException(e)
			}

		}
		return date
	}

	/**
	 * Uploads the stored progress, then signs the user out and opens the e-mail login
	 */
	fun logOut() {
		// Nothing happens when no auth instance exists; a null e-mail is normalised to an empty
		// string, which skips the progress upload.
		if (authHelper().auth() != null) {
			var oldEmail: String? = if (authHelper().currentUser() != null) authHelper().email() else ""
			if (oldEmail == null) {
				oldEmail = ""
			}
			if (oldEmail!!.length != 0) {
				try {
					val progress = PrefsStore.loadProgress(context, oldEmail)
					if (progress != null && oldEmail.isNotEmpty()) {
						// The upload is only started, not awaited, so sign-out below proceeds
						// immediately.
						syncProgress(progress)
					}
				} catch (e: Exception) {
					FirebaseCrashlytics.getInstance().recordException(e)
				}

			}
			// Session state is cleared before updateLicenseUi so that, if resumed, the login form
			// is shown before LoginEmailActivity opens.
			authHelper().signOut()
			userInfo().clear()
			repository().setEmail("")
			updateLicenseUi()
			openLoginEmail()
		}
	}

	fun showHelpDialog() {
		// getString and the fragment manager need an attached, live activity, so the dialog is
		// skipped otherwise.
		if (activity != null && !requireActivity().isFinishing) {
			val string = getString(R.string.enter_email_associated_with_your_account)
			val dialog: DialogFragment = MessageDialog.newInstance("", string)
			dialog.show(
					this.parentFragmentManager,
					LoginFragment::class.java.name + MessageDialog::class.java.name + "openHelp")
		}
	}

	fun openLoginEmail() {
		val intent = Intent(activity, LoginEmailActivity::class.java)
		startActivity(intent)
	}

	fun openResetPassword() {
		// Has no effect until onCreate has set viewModel.
		viewModel?.getResetPasswordClicked()?.setValue(true)
	}

	/**
	 * INVISIBLE keeps the progress bar's layout space, unlike the GONE used in updateLicenseUi.
	 */
	fun setLoading(newLoadingState: Boolean) {
		if (newLoadingState) {
			binding.progressBar.visibility = View.VISIBLE
			isLoading = true
		} else {
			binding.progressBar.visibility = View.INVISIBLE
			isLoading = false
		}
	}

	private fun syncProgress(progress : Progress_POJO) {
		if (activity != null) {
			setLoading(true)
			// The returned stream is not added to compositeDisposable, so onPause and onDestroy do
			// not cancel it.
			repository().postProgress(progress).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe()
		}
	}

	private fun updateLicenseUi() {
		// The Fragment isn't visible so don't continue
		if (!isFragmentResumed) {
			return
		}

		binding.progressBar.visibility = View.GONE

		// The user is logged in
		if (authHelper().currentUser() != null) {
			binding.loginFormLayout.visibility = View.GONE
			binding.loggedFormLayout.visibility = View.VISIBLE

			binding.licenseTypeText.text = licenseName
			binding.licenseDetailsTv.text = expiryText

			if (authHelper().email() != null) {
				binding.loggedInEmailText.text = authHelper().email()
				// Uses the first character of the e-mail as the avatar initial.
				binding.emailInitialText.text = authHelper().email()?.substring(0, 1)
			}

			// Hides the expiry row and the powered-by header when expiryText returned nothing.
			if (binding.licenseDetailsTv.text.isEmpty()) {
				binding.licenseDetailsTv.visibility = View.GONE
				binding.headerInclude.poweredRoot.visibility = View.GONE
			}
		} else {
			binding.loggedFormLayout.visibility = View.GONE
			binding.loginFormLayout.visibility = View.VISIBLE
		}
	}

	/**
	 * finishAffinity closes every activity in the task, so the splash screen starts with no old
	 * screens behind it.
	 */
	private fun signOutAndRestart() {
		FirebaseAuth.getInstance().signOut()

		requireActivity().finishAffinity()
		startActivity(Intent(requireContext(), SplashActivity::class.java))
	}

	/**
	 * Requires a signed-in user; the e-mail goes in a UserGet_POJO body, and the subscription is
	 * added to the disposable so onPause or onDestroy cancels it.
	 */
	private fun sendDeleteAccountRequest() {
		if (authHelper().auth() == null) return
		if (authHelper().currentUser() == null) return
		val email = authHelper().email()
		setLoading(true)

		val sendBody = UserGet_POJO()
		sendBody.email = email
		compositeDisposable?.add(repository().deleteUser(sendBody).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(object : DisposableObserver<Response<ResponseBody>>() {
			override fun onComplete() {
			}

			override fun onNext(responseBodyResponse: Response<ResponseBody>) {
				// Only HTTP 200 counts as success; any other code keeps the user signed in and
				// shows the retry toast.
				if (responseBodyResponse.code() == HttpURLConnection.HTTP_OK) {
					signOutAndRestart()
				} else {
					if (context != null) {
						Toast.makeText(context, getString(R.string.toast_error_please_try_again), Toast.LENGTH_LONG)
								.show()
					}
				}
				setLoading(false)
			}

			override fun onError(e: Throwable) {
				Timber.e(e)
				setLoading(false)
				if (context != null) {
					Toast.makeText(context, getString(R.string.toast_error_please_try_again), Toast.LENGTH_LONG).show()
				}
			}
		})
		)
	}

	/**
	 * Callback from LogoutDialog once the user confirms.
	 */
	override fun onLogoutAccepted() {
		logOut()
	}

	/**
	 * Callback from DeleteAccountDialog once deletion is confirmed.
	 */
	override fun onConfirmed() {
		sendDeleteAccountRequest()
	}

	/**
	 * Runs the retry only while the activity is alive, since the callback may touch the UI.
	 */
	override fun onRetryRequested(callBackPos: Runnable) {
		if (activity != null && !requireActivity().isFinishing) {
			callBackPos.run()
		}
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		compositeDisposable = CompositeDisposable()

		// Scoping to the activity returns the MainViewModel instance the host already holds.
		viewModel = ViewModelProvider(requireActivity(), viewModelFactory)[MainViewModel::class.java]
	}

	private fun showDeleteAccountDialog() {
		DeleteAccountDialog.newInstance()
				.show(childFragmentManager,
						LoginFragment::class.java.name + DeleteAccountDialog::class.java.name)
	}


	override fun onCreateView(
			inflater: LayoutInflater, container: ViewGroup?,
			savedInstanceState: Bundle?): View? {

		// Inflate the layout for this fragment
		val binding: LoginBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_login, container, false)
		this.binding = binding

		binding.helpButton.setOnClickListener { v -> onHelpClick(v) }

		binding.playSoundSwitch.isChecked = PrefsStore.isPlayNewTaskSoundEnabled(context)
		binding
				.playSoundSwitch
				.setOnCheckedChangeListener { button: CompoundButton, checked: Boolean ->
					onSwitchChanged(button, checked)
				}

		binding.playSoundButton.setOnClickListener { v -> onToggleCheckboxClick(v) }
		binding.deleteAccountButton.setOnClickListener { view: View -> onDeleteAccountClick(view) }
		binding.logoutButton.setOnClickListener { view: View -> onLogoutClick(view) }
		binding.resetPasswordButton.setOnClickListener { view: View -> onResetPasswordClick(view) }
		binding.loginText.setOnClickListener { view: View -> onLoginEmailClick(view) }
		return binding.root
	}

	/**
	 * dispose is final; the disposable accepts no new subscriptions afterwards.
	 */
	override fun onDestroy() {
		super.onDestroy()

		if (compositeDisposable != null) {
			if (!compositeDisposable!!.isDisposed()) {
				compositeDisposable!!.dispose()
			}
		}
	}

	override fun onPause() {
		super.onPause()

		// clear, unlike dispose, leaves the container reusable for the subscription onResume adds.
		compositeDisposable!!.clear()
		isFragmentResumed = false
	}

	override fun onResume() {
		super.onResume()

		isFragmentResumed = true
		setLoading(false)

		subscribeToUserUpdates()
		updateLicenseUi()
	}

	companion object {

		/**
		 * Lives in the companion object, so every LoginFragment instance shares one resumed flag.
		 */
		private var isFragmentResumed = false
	}
}
