/*
 * Covers the main screen under Robolectric against the test backend: its user sync, its tabs,
 * account actions, the intro and incoming notifications. main() adds the user on the server, signs
 * in through FirebaseAuth, marks the intro as already shown, starts MainActivityKt and waits until
 * MainViewModel's loadingStatus leaves LOADING. Tabs are opened by tapping their ids and read back
 * as the nav host's primary navigation fragment. Activities that Main starts are found by draining
 * Robolectric's queue of started intents, and the server's state is checked with plain HTTP calls
 * to TestBackend.url. Dialog fragments are looked up under tags built from the host class name
 * followed by the dialog class name.
 */
package at.velvetix.emurmurprimer

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.CompoundButton
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import app.dialogs.DeleteAccountDialog
import app.dialogs.LogoutDialog
import app.dialogs.MessageDialog
import app.util.PrefsStore
import at.velvetix.emurmurprimer.MyCECredits.MyCECreditsActivity
import at.velvetix.emurmurprimer.fragment.AboutFragment
import at.velvetix.emurmurprimer.fragment.HomeFragment
import at.velvetix.emurmurprimer.fragment.LoginFragment
import at.velvetix.emurmurprimer.fragment.ShopFragment
import at.velvetix.emurmurprimer.intro.IntroActivity
import at.velvetix.emurmurprimer.login.LoginActivity
import at.velvetix.emurmurprimer.login.LoginEmailActivity
import at.velvetix.emurmurprimer.login.StartLoginResetPassActivity
import at.velvetix.emurmurprimer.paid.R
import com.google.firebase.auth.FirebaseAuth
import main.MainViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import server.BackendServer
import state.LoginStatus

/** J6-J14: the main screen, its user sync and its tabs. */
@RunWith(RobolectricTestRunner::class)
class MainScreenTest {

    companion object {
        @BeforeClass @JvmStatic
        fun backend() {
            TestBackend.start()
        }
    }

    private val app get() = RuntimeEnvironment.getApplication()

    @After
    fun signOut() {
        FirebaseAuth.getInstance().signOut()
    }

    /** Signs [email] in (known to the server with [role] unless null) and starts the main screen past its intro. */
    private fun main(email: String, role: String? = "PremiumSubscription", end: String? = "2030-12-31", intro: Boolean = false, intent: Intent? = null): MainActivityKt {
        // A null role leaves the user unknown to the server, so the load ends in ERROR; a null end
        // is passed on for users without an expiry.
        if (role != null) BackendServer.addUser(email, role, end)
        FirebaseAuth.getInstance().createUserWithEmailAndPassword(email, "secret1")
        // commit writes the flag synchronously before the activity starts, so Main does not open
        // the intro unless a test asks for it.
        if (!intro) app.getSharedPreferences("at.velvetix.emurmurprimer.PREFERENCE_FILE_KEY", Context.MODE_PRIVATE)
            .edit().putBoolean("INTRO_TUTORIAL_SHOWED", true).commit()
        // An explicit intent lets a test pass notification extras to Main.
        val main = Robolectric.buildActivity(MainActivityKt::class.java, intent ?: Intent(app, MainActivityKt::class.java)).setup().get()
        // The status is null before the first value, so this waits for a settled result, either
        // SUCCESS or ERROR.
        Screens.settle { status(main) != LoginStatus.LOADING && status(main) != null }
        return main
    }

    /**
     * ViewModelProvider on the activity returns the instance the activity itself uses.
     */
    private fun status(main: MainActivityKt) = ViewModelProvider(main).get(MainViewModel::class.java).loadingStatus.value

    /** Taps a view the user can see. */
    private fun tap(activity: Activity, id: Int) {
        val view = activity.findViewById<View>(id)
        // Asserting that the view is shown keeps a test from clicking a hidden view without
        // noticing.
        assertTrue(view.isShown)
        view.performClick()
    }

    private fun tab(main: MainActivityKt, id: Int): Fragment {
        tap(main, id)
        Screens.settle(300)
        // The !! calls make the test fail if the nav host or its current fragment is missing.
        return main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment!!
    }

    /** The next started activity of [cls], skipping others (the permission request). */
    private fun started(cls: Class<*>): Intent? = started(cls.name)

    /**
     * Intents before the match are consumed and lost for later calls, while intents after it stay
     * queued; an intent matches on its class name or its action, and null comes back once the
     * limit of 3000 passes with no match.
     */
    private fun started(name: String): Intent? {
        val shadow = shadowOf(app)
        var found: Intent? = null
        Screens.settle(3000) {
            var i = shadow.nextStartedActivity
            while (i != null && found == null) {
                if (i.component?.className == name || i.action == name) found = i
                i = shadow.nextStartedActivity
            }
            found != null
        }
        return found
    }

    private fun dialog(fm: FragmentManager, tag: String) =
        (fm.findFragmentByTag(tag) as DialogFragment?)?.dialog?.takeIf { it.isShowing }

    private fun text(v: View?) = Screens.visibleText(v!!)

    /** The progress the server keeps for [email] (its stand-in tokens name the e-mail). */
    private fun serverProgress(email: String): String {
        // Reads the progress record with a GET; a failing status makes inputStream throw, which
        // fails the test.
        val c = java.net.URL(TestBackend.url.trimEnd('/') + "/api/v2/progress").openConnection() as java.net.HttpURLConnection
        c.setRequestProperty("Authorization", "stub-token:$email:1")
        return c.inputStream.reader().readText()
    }

    /**
     * Only a 200 answer to the user lookup counts as known.
     */
    private fun serverKnows(email: String): Boolean {
        val c = java.net.URL(TestBackend.url.trimEnd('/') + "/api/v2/user/get").openConnection() as java.net.HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.setRequestProperty("Content-Type", "application/json")
        c.outputStream.use { it.write("{\"email\":\"$email\"}".toByteArray()) }
        return c.responseCode == 200
    }

    @Test
    fun j6ChangePasswordReauthenticatesUpdatesAndMainSaysSo() {
        val main = main("j6@example.org")
        tab(main, R.id.loginFragment_dest)
        tap(main, R.id.reset_password_tv)
        val request = started(StartLoginResetPassActivity::class.java)!!
        // The reset screen receives the signed-in user's e-mail.
        assertEquals("j6@example.org", request.getStringExtra("EMAIL_EXTRA"))
        val screen = Robolectric.buildActivity(StartLoginResetPassActivity::class.java, request).setup()
        val reset = screen.get()
        // Fills the three password fields and taps Continue; stepAway pauses and resumes the
        // screen between the tap and the result.
        fun submit(current: String, new: String, confirm: String, stepAway: Boolean = false) {
            reset.findViewById<TextView>(R.id.current_passw_et).text = current
            reset.findViewById<TextView>(R.id.new_passw_et).text = new
            reset.findViewById<TextView>(R.id.confirm_new_pass_et).text = confirm
            tap(reset, R.id.continue_tv)
            if (stepAway) screen.pause().resume()   // e.g. a notification shade, before the change comes back
            Screens.settle(500)
        }
        // harmless mistakes: new passwords that differ, a wrong current password
        submit("secret1", "newpass1", "newpass2")
        // Differing new passwords only show a toast.
        assertEquals(app.getString(R.string.login_Passwords_dont_match), ShadowToast.getTextOfLatestToast())
        submit("wrong", "newpass1", "newpass1")
        assertEquals(app.getString(R.string.login_Incorrect_Current_Password), ShadowToast.getTextOfLatestToast())
        // Neither mistake closes the screen.
        assertFalse(reset.isFinishing)

        submit("secret1", "newpass1", "newpass1", stepAway = true)
        assertTrue(reset.isFinishing)
        // Signing in with the new password checks that the change reached FirebaseAuth.
        assertTrue(FirebaseAuth.getInstance().signInWithEmailAndPassword("j6@example.org", "newpass1").isSuccessful)
        val result = shadowOf(reset)
        // Robolectric does not deliver the result on its own, so it is handed to Main, which then
        // shows the password-changed message.
        shadowOf(main).receiveResult(request, result.resultCode, result.resultIntent)
        Screens.settle(500)
        val shown = dialog(main.supportFragmentManager, MainActivityKt::class.java.name + MessageDialog::class.java.name)
        assertTrue(text(shown!!.window!!.decorView).contains(app.getString(R.string.login_Password_changed)))
    }

    @Test
    fun j7LogOutUploadsProgressSignsOutAndOpensLogin() {
        val main = main("j7@example.org")
        // Marks a level complete locally, so there is progress that logging out has to upload.
        PrefsStore.markLevelCompleted(app, "j7@example.org", "m_j7", "l1")
        val account = tab(main, R.id.loginFragment_dest)
        tap(main, R.id.Log_out_tv)
        Screens.settle(300)
        val tag = LoginFragment::class.java.name + LogoutDialog::class.java.name
        // No keeps the user signed in
        dialog(account.childFragmentManager, tag)!!.findViewById<View>(R.id.button_2_tv).performClick()
        Screens.settle(300)
        assertNotNull(FirebaseAuth.getInstance().currentUser)
        tap(main, R.id.Log_out_tv)
        Screens.settle(300)
        // Here button_1 confirms the logout.
        dialog(account.childFragmentManager, tag)!!.findViewById<View>(R.id.button_1_tv).performClick()
        assertNotNull(started(LoginEmailActivity::class.java))
        assertNull(FirebaseAuth.getInstance().currentUser)
        // The upload finishes after sign-out, so this waits until the server's record contains the
        // marked module.
        Screens.settle { serverProgress("j7@example.org").contains("m_j7") }
        assertTrue(serverProgress("j7@example.org").contains("m_j7"))
    }

    @Test
    fun j8DeleteAccountAsksTheServerSignsOutAndRestarts() {
        val main = main("j8@example.org")
        val account = tab(main, R.id.loginFragment_dest)
        tap(main, R.id.delete_account_tv)
        Screens.settle(300)
        val shown = dialog(account.childFragmentManager, LoginFragment::class.java.name + DeleteAccountDialog::class.java.name)!!
        // In this dialog button_2 confirms the deletion.
        shown.findViewById<View>(R.id.button_2_tv).performClick()
        assertNotNull(started(SplashActivity::class.java))
        assertNull(FirebaseAuth.getInstance().currentUser)
        // The server no longer finds the deleted user.
        assertFalse(serverKnows("j8@example.org"))
    }

    @Test
    fun j9AccountShowsLicenceAndEmailAndKeepsTheSoundSwitch() {
        val main = main("j9@example.org")
        tab(main, R.id.loginFragment_dest)
        val shown = text(main.findViewById(R.id.logged_form_cl))
        // The list is the failure message; the expiry line is the end date 2030-12-31 as it
        // appears on screen.
        assertTrue(shown.toString(), shown.containsAll(listOf("j9@example.org", app.getString(R.string.Premium_license), "Expires on Dec 31, 2030")))
        val before = PrefsStore.isPlayNewTaskSoundEnabled(app)
        tap(main, R.id.play_sound_tv)
        // Tapping the text row flips both the stored setting and the switch.
        assertEquals(!before, PrefsStore.isPlayNewTaskSoundEnabled(app))
        assertEquals(!before, main.findViewById<CompoundButton>(R.id.play_sound_sc).isChecked)
        // a free user has no expiry row
        val free = main("j9free@example.org", role = "Free", end = null)
        tab(free, R.id.loginFragment_dest)
        assertTrue(text(free.findViewById(R.id.logged_form_cl)).contains(app.getString(R.string.Free)))
        assertEquals(View.GONE, free.findViewById<View>(R.id.license_details_tv).visibility)
    }

    @Test
    fun j10TheMainScreenSyncsTheUserAndOpensEachTab() {
        val main = main("j10@example.org")
        assertEquals(LoginStatus.SUCCESS, status(main))
        // The synced user record's PartitionKey is the e-mail.
        assertEquals("j10@example.org", main.getUserData().getUserPojo()!!.PartitionKey)
        for ((id, cls) in listOf(R.id.shopFragment_dest to ShopFragment::class.java, R.id.loginFragment_dest to LoginFragment::class.java,
                R.id.aboutFragment_dest to AboutFragment::class.java, R.id.homeFragment_dest to HomeFragment::class.java)) {
            assertEquals(cls, tab(main, id).javaClass)
        }
    }

    @Test
    fun j10AFailedSyncShowsItsErrorCode() {
        // the server keeps a progress record the app cannot read
        BackendServer.addUser("j10e@example.org", "PremiumSubscription", "2030-12-31")
        val c = java.net.URL(TestBackend.url.trimEnd('/') + "/api/v2/progress").openConnection() as java.net.HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.setRequestProperty("Authorization", "stub-token:j10e@example.org:1")
        c.setRequestProperty("Content-Type", "application/json")
        // The server accepts this body with 200, but the app cannot read it as progress, so the
        // sync fails.
        c.outputStream.use { it.write("[1]".toByteArray()) }
        assertEquals(200, c.responseCode)
        val main = main("j10e@example.org", role = null)
        assertEquals(LoginStatus.ERROR, status(main))
        // The failure shows its error code as a toast.
        assertEquals("E402", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun j11IntroOnFirstStartOnlyAndTapsThroughToTheEnd() {
        val prefs = app.getSharedPreferences("at.velvetix.emurmurprimer.PREFERENCE_FILE_KEY", Context.MODE_PRIVATE)
        // Removing the flag makes this a first start; intro = true stops main() from setting it
        // again.
        prefs.edit().remove("INTRO_TUTORIAL_SHOWED").commit()
        main("j11@example.org", intro = true)
        val request = started(IntroActivity::class.java)!!
        val intro = Robolectric.buildActivity(IntroActivity::class.java, request).setup().get()
        // Three taps on the intro's page leave it open; the fourth finishes it.
        repeat(3) {
            intro.supportFragmentManager.findFragmentById(android.R.id.tabcontent)!!.requireView().performClick()
            Screens.settle(100)
            assertFalse(intro.isFinishing)
        }
        intro.supportFragmentManager.findFragmentById(android.R.id.tabcontent)!!.requireView().performClick()
        assertTrue(intro.isFinishing)
        // shown once
        Robolectric.buildActivity(MainActivityKt::class.java).setup()
        assertNull(started(IntroActivity::class.java))
    }

    @Test
    fun j12ANotificationShowsAsAMessageOnMainAndLogin() {
        val tag = MessageDialog::class.java.name
        // Intent(extras) copies the extras, so the same notification can be sent to Main and to
        // Login.
        val extras = Intent().putExtra("notification_title", "News").putExtra("notification_body", "Body text")
        val main = main("j12@example.org", intent = Intent(extras).setClass(app, MainActivityKt::class.java))
        val shown = dialog(main.supportFragmentManager, MainActivityKt::class.java.name + tag)!!
        // The message shows exactly the title, the body and the OK button.
        assertEquals(listOf("News", "Body text", app.getString(R.string.btn_Ok)), text(shown.window!!.decorView))
        FirebaseAuth.getInstance().signOut()
        // After sign-out the login screen shows the same message under its own tag.
        val login = Robolectric.buildActivity(LoginActivity::class.java, Intent(extras).setClass(app, LoginActivity::class.java)).setup().get()
        Screens.settle(300)
        assertNotNull(dialog(login.supportFragmentManager, LoginActivity::class.java.name + tag))
        // a title without a body shows nothing
        val other = main("j12b@example.org", intent = Intent(app, MainActivityKt::class.java).putExtra("notification_title", "News"))
        assertNull(dialog(other.supportFragmentManager, MainActivityKt::class.java.name + tag))
    }

    @Test
    fun j13HomeOpensModulesReadingAndCertificateOrCeCredits() {
        val main = main("j13@example.org")
        tap(main, R.id.home_modules_ll)
        // Each tap is followed by started, which consumes that tap's intent before the next tap.
        assertNotNull(started(ModulesActivity::class.java))
        tap(main, R.id.background_ll)
        assertEquals(8, started(ListWebActivity::class.java)!!.getIntExtra("viewType", 0))
        tap(main, R.id.certificate_ll)
        assertNotNull(started(CertificateActivity::class.java))
        // A CeFundamentals user's certificate tile opens the CE credits instead.
        val ce = main("j13ce@example.org", role = "CeFundamentals")
        tap(ce, R.id.certificate_ll)
        assertNotNull(started(MyCECreditsActivity::class.java))
    }

    @Test
    fun j13AFailedLoadShowsRetryWhichLoadsAgain() {
        // With no server user the load fails, showing the error row and hiding the home cards.
        val main = main("j13retry@example.org", role = null)
        assertEquals(LoginStatus.ERROR, status(main))
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.error_ll).visibility)
        assertEquals(View.GONE, main.findViewById<View>(R.id.certificate_modules_ll).visibility)
        // Once the user exists on the server, retry loads again and the status becomes SUCCESS.
        BackendServer.addUser("j13retry@example.org", "PremiumSubscription", "2030-12-31")
        tap(main, R.id.retry_tv)
        Screens.settle { status(main) == LoginStatus.SUCCESS }
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.certificate_modules_ll).visibility)
        assertEquals(View.GONE, main.findViewById<View>(R.id.error_ll).visibility)
    }

    @Test
    fun j14AboutShowsVersionPagesPrivacyShareAndFeedback() {
        val main = main("j14@example.org")
        tab(main, R.id.aboutFragment_dest)
        // The version line is the version label, a space and a version number starting with 1.0.
        assertTrue(main.findViewById<TextView>(R.id.app_version_tv).text.startsWith(app.getString(R.string.about_version) + " 1.0"))
        tap(main, R.id.about_app_tv)
        val page = started(ListWebActivity::class.java)!!
        assertEquals("about_app_id", page.getStringExtra("dataID"))
        val web = Robolectric.buildActivity(ListWebActivity::class.java, page).setup().get()
        // The page loads after setup, so this waits for the web view's first URL.
        Screens.settle { shadowOf(web.findViewById<WebView>(R.id.main_wv)).lastLoadedUrl != null }
        assertTrue(shadowOf(web.findViewById<WebView>(R.id.main_wv)).lastLoadedUrl.contains("about_acme_training_android"))
        for ((id, data) in listOf(R.id.about_about_emurmur_tv to "about_emurmur_id", R.id.about_terms_tv to "terms_of_use_id", R.id.about_licenses_tv to "license_id")) {
            tap(main, id)
            assertEquals(data, started(ListWebActivity::class.java)!!.getStringExtra("dataID"))
        }
        tap(main, R.id.privacy_tv)
        // Privacy opens an https link with ACTION_VIEW; share opens a chooser and feedback a
        // mailto send intent.
        assertTrue(started(Intent.ACTION_VIEW)!!.data.toString().startsWith("https://"))
        tap(main, R.id.about_share_app_tv)
        assertNotNull(started(Intent.ACTION_CHOOSER))
        tap(main, R.id.about_Send_Feedback_tv)
        assertEquals("mailto", started(Intent.ACTION_SENDTO)!!.data!!.scheme)
    }
}
