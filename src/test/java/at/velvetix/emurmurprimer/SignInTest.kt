/*
 * Drives the login screen under Robolectric against the local replacement backend, one flow per
 * test: email sign-in and its error toasts, account creation and its refusals, password reset, and
 * the terms and privacy pages, online and offline. Each test opens the login screen with login()
 * and clicks through with click(). It builds every following screen itself with next(), from the
 * intent the app started, which Screens.nextStarted returns. Users are put into BackendServer, and
 * for sign-in also into FirebaseAuth, before the screens open; every test ends signed out.
 */
package at.velvetix.emurmurprimer

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.ConnectivityManager
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import at.velvetix.emurmurprimer.login.LoginActivity
import at.velvetix.emurmurprimer.paid.R
import com.google.firebase.auth.FirebaseAuth
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import server.BackendServer

/** J2-J5: the login screen's ways on: sign in, create an account, forgot password, terms and privacy. */
@RunWith(RobolectricTestRunner::class)
class SignInTest {

    companion object {
        /**
         * Runs before any test of the class; TestBackend.start starts the server only on its first
         * call, so the splash tests share the same server.
         */
        @BeforeClass @JvmStatic
        fun backend() {
            TestBackend.start()
        }
    }

    /**
     * Without this a user signed in by one test would still be current in the next, and the null
     * currentUser checks would fail.
     */
    @After
    fun signOut() {
        FirebaseAuth.getInstance().signOut()
    }

    private val auth get() = FirebaseAuth.getInstance()

    /** The login screen as the splash opens it (the notification permission already granted). */
    private fun login(): Activity {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.POST_NOTIFICATIONS")
        return Robolectric.buildActivity(LoginActivity::class.java).setup().get()
    }

    /** Opens the screen the app asked for. */
    private fun next(): Activity {
        val intent: Intent = Screens.nextStarted()!!
        // The class is loaded by the name in the intent's component and built with that same
        // intent, so its extras reach the new screen; an intent with no component fails at the !!.
        return Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent).setup().get()
    }

    private fun Activity.click(id: Int) = findViewById<View>(id).performClick().also { Screens.settle(300) }
    private fun Activity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)
    /**
     * Class name of the next started screen, or null; the tests pass 300 where they expect no
     * screen, instead of waiting with the default 5000.
     */
    private fun started(millis: Long = 5000) = Screens.nextStarted(millis)?.component?.className
    /**
     * The visible texts of the latest dialog as a list; tests read one entry, or compare the whole
     * list of title, message and button in the reset test.
     */
    private fun dialogText() = Screens.visibleText(ShadowDialog.getLatestDialog().window!!.decorView)

    /** A user with a sign-in account and password "secret1", signed out. */
    private fun user(email: String) {
        // The server gets the user and a subscription first; the Firebase account is then made
        // with the known password and signed out, so the test starts at the login screen.
        BackendServer.addUser(email, "PremiumSubscription", "2030-12-31")
        auth.createUserWithEmailAndPassword(email, "secret1")
        auth.signOut()
    }

    /**
     * entry picks the login screen's button, so one path serves sign-in (the default) and account
     * creation (login_create_account_tv); each step needs next() to find a started screen.
     */
    private fun passwordScreen(email: String, entry: Int = R.id.login_continue_with_email_tv): Activity {
        login().click(entry)
        val emailScreen = next()
        emailScreen.type(R.id.login_email_et, email)
        emailScreen.click(R.id.login_Continue_tv)
        return next()
    }

    /** Clicks the link on the words [word] of the login screen's terms text. */
    private fun Activity.tapLink(word: String) {
        val tv = findViewById<TextView>(R.id.login_continuing_Terms_tv)
        val text = tv.text as Spanned
        val at = text.indexOf(word)
        // indexOf gives -1 for a missing word, and single() throws unless exactly one
        // ClickableSpan covers the word, so a changed terms text fails here instead of clicking
        // another link.
        text.getSpans(at, at + word.length, ClickableSpan::class.java).single().onClick(tv)
    }

    @Test
    fun signingInWithTheEmailAndItsPasswordOpensTheMainScreen() {
        user("signin.j2@example.org")
        val pass = passwordScreen("signin.j2@example.org")
        pass.type(R.id.start_login_password_et, "secret1")
        pass.click(R.id.login_Continue_tv)
        assertEquals(MainActivityKt::class.java.name, started())
        assertEquals("signin.j2@example.org", auth.currentUser!!.email)
    }

    @Test
    fun signInMistakesShowAMessageAndStayOnTheScreen() {
        user("signin.j2b@example.org")
        login().click(R.id.login_continue_with_email_tv)
        val emailScreen = next()
        emailScreen.click(R.id.login_Continue_tv)
        assertEquals("Please enter a valid e-mail address.", ShadowToast.getTextOfLatestToast())
        emailScreen.type(R.id.login_email_et, "signin.nobody@example.org")
        emailScreen.click(R.id.login_Continue_tv)
        // The answer for an unknown address comes later, so the test settles until that toast is
        // the latest before asserting it.
        Screens.settle { ShadowToast.getTextOfLatestToast() == "This account does not exist." }
        assertEquals("This account does not exist.", ShadowToast.getTextOfLatestToast())
        assertNull(started(300))

        val pass = passwordScreen("signin.j2b@example.org")
        pass.type(R.id.start_login_password_et, "wrong1")
        pass.click(R.id.login_Continue_tv)
        Screens.settle { ShadowToast.getTextOfLatestToast() == "Invalid password." }
        assertEquals("Invalid password.", ShadowToast.getTextOfLatestToast())
        assertNull(started(300))
        assertNull(auth.currentUser)
    }

    @Test
    fun creatingAnAccountForAnEmailTheServerKnowsSignsInAndOpensTheMainScreen() {
        // Known to the server only, with no Firebase account, so the create-account path can make
        // one.
        BackendServer.addUser("signin.j3@example.org", "Free", null, false)
        val pass = passwordScreen("signin.j3@example.org", R.id.login_create_account_tv)
        pass.type(R.id.start_login_password_et, "secret1")
        pass.type(R.id.start_login_confirm_pass_et, "secret1")
        pass.click(R.id.login_Continue_tv)
        assertEquals(MainActivityKt::class.java.name, started())
        assertEquals("signin.j3@example.org", auth.currentUser!!.email)
    }

    @Test
    fun anEmailNotAllowedAndPasswordsThatDifferAreRefused() {
        login().click(R.id.login_create_account_tv)
        val emailScreen = next()
        emailScreen.type(R.id.login_email_et, "signin.stranger@example.org")
        emailScreen.click(R.id.login_Continue_tv)
        // An address the server does not know gets a refusal dialog; its positive button then
        // finishes the email screen.
        Screens.settle { ShadowDialog.getLatestDialog() != null }
        assertEquals("This e-mail address is not allowed to create an account.", dialogText()[0])
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        Screens.settle(200)
        assertTrue(emailScreen.isFinishing)

        BackendServer.addUser("signin.j3b@example.org", "Free", null, false)
        val pass = passwordScreen("signin.j3b@example.org", R.id.login_create_account_tv)
        pass.type(R.id.start_login_password_et, "secret1")
        pass.type(R.id.start_login_confirm_pass_et, "secret2")
        pass.click(R.id.login_Continue_tv)
        assertEquals("The passwords do not match.", ShadowToast.getTextOfLatestToast())
        // The null user shows that differing passwords stop the flow before any account is made.
        assertNull(auth.currentUser)
    }

    @Test
    fun forgotPasswordSendsTheResetMailAndSaysSo() {
        user("signin.j4@example.org")
        val pass = passwordScreen("signin.j4@example.org")
        pass.click(R.id.forgot_password_tv)
        Screens.settle { ShadowDialog.getLatestDialog() != null }
        assertEquals(listOf("I forgot my password", "An e-mail to reset your password was sent to signin.j4@example.org.", "OK"), dialogText())
    }

    @Test
    fun theTermsLinkShowsTheTermsWhichAcceptClosesAndDeclineTellsOff() {
        val login = login()
        login.tapLink("Terms of Use")
        val terms = next()
        assertEquals(TermsOfUseActivity::class.java, terms.javaClass)
        val page = terms.findViewById<WebView>(R.id.main_wv)
        assertTrue(shadowOf(page).lastLoadedUrl.startsWith("https://"))
        // Robolectric loads no page, so the test reports progress 100 to the screen's
        // WebChromeClient itself; the screen must then make the WebView visible.
        shadowOf(page).webChromeClient.onProgressChanged(page, 100)
        Screens.settle(200)
        assertEquals(View.VISIBLE, page.visibility)
        terms.click(R.id.decline_tv)
        assertEquals("You must accept the Terms of Use to use the app.", dialogText()[1])
        // Declining only shows the dialog, whose message is its second text; the screen stays open
        // until accept finishes it.
        assertFalse(terms.isFinishing)
        terms.click(R.id.accept_tv)
        assertTrue(terms.isFinishing)

        login.tapLink("Privacy Policy")
        val privacy = next()
        assertEquals(PrivacyPolicyActivity::class.java, privacy.javaClass)
        privacy.click(R.id.decline_tv)
        assertEquals("You must accept the Privacy Policy to use the app.", dialogText()[1])
        privacy.click(R.id.accept_tv)
        assertTrue(privacy.isFinishing)
    }

    @Test
    fun offlineTheTermsLinkShowsTheNoNetworkDialog() {
        val login = login()
        val net = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // A null active network makes the device look offline to ConnectivityManager, so the link
        // shows the dialog and starts no screen.
        shadowOf(net).setActiveNetworkInfo(null)
        login.tapLink("Terms of Use")
        Screens.settle { ShadowDialog.getLatestDialog() != null }
        assertEquals("No internet connection. Please check your connection and try again.", dialogText()[0])
        assertNull(started(300))
    }
}
