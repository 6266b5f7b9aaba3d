/*
 * Covers the CE credits and certificate screens that Home's certificate tile opens, using
 * BackgroundReadingTest.fromHome: a CeFundamentals user gets MyCECreditsActivity and a
 * PremiumSubscription user gets CertificateActivity. Reading progress is written straight into
 * ProgressStore before a screen opens, and what the server issued is checked by opening the
 * credits screen again. Load failures come from stopping BackendServer, and every test that stops
 * it restarts it through TestBackend so that later tests still have a backend. AlertDialogs are
 * read through ShadowDialog, DialogFragments through the activity's fragment manager.
 */
package at.velvetix.emurmurprimer

import android.net.ConnectivityManager
import android.text.InputType
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.RadioButton
import androidx.fragment.app.DialogFragment
import androidx.navigation.Navigation
import app.util.ProgressStore
import at.velvetix.emurmurprimer.MyCECredits.MyCECreditsActivity
import at.velvetix.emurmurprimer.data.pojo.ProgressReadings_POJO
import at.velvetix.emurmurprimer.data.pojo.Progress_POJO
import at.velvetix.emurmurprimer.paid.R
import com.google.firebase.auth.FirebaseAuth
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import server.BackendServer

/** J23 CE credits (CE users) and J24 the certificate (everyone else), from Home's card. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class CeCreditsTest {

    companion object {
        @BeforeClass @JvmStatic
        fun backend() {
            TestBackend.start()
        }
    }

    @After
    fun signOut() {
        FirebaseAuth.getInstance().signOut()
    }

    /**
     * Depth-first search in layout order that collects shown views of the given type; children of
     * a matching view are not searched, and a view under a hidden parent is never collected, since
     * isShown checks every ancestor.
     */
    private fun views(root: View, type: Class<out View>): List<View> =
        if (type.isInstance(root) && root.isShown) listOf(root)
        else if (root is ViewGroup) (0 until root.childCount).flatMap { views(root.getChildAt(it), type) } else emptyList()

    /**
     * Returns the controller, not the activity, so a test can recreate the screen; the settle
     * waits until the asynchronous load has shown main_ll.
     */
    private fun openCredits(email: String) = Robolectric.buildActivity(MyCECreditsActivity::class.java,
        BackgroundReadingTest.fromHome(email, "CeFundamentals", R.id.certificate_ll)).setup().also { c ->
        Screens.settle { c.get().findViewById<View>(R.id.main_ll)?.isShown == true }
    }

    /** Every heart chapter read by [email], with all quiz and assessment answers right. */
    private fun readAllHeartChapters(email: String) {
        // Nine chapters, numbered 0 to 8, whose answer key, pre-quiz and post-quiz answers are all
        // five zeros, so every answer matches the key and every quiz counts as fully correct.
        val readings = Array(9) { i ->
            ProgressReadings_POJO().also {
                it.chapterNumber = i; it.answerKey = IntArray(5); it.preQuizAnswers = IntArray(5); it.postQuizAnswers = IntArray(5)
            }
        }
        // The timestamp is in seconds as a Double; the remaining progress fields stay null.
        ProgressStore.saveProgress(RuntimeEnvironment.getApplication(), email,
            Progress_POJO(System.currentTimeMillis() / 1000.0, null, readings, null))
    }

    @Test
    fun aCeUserClaimsTheCreditsOfTheCompletedReadingWithTheQuestionnaire() {
        val email = "claimer@example.org"
        readAllHeartChapters(email)
        val credits = openCredits(email).get()
        val text = BackgroundReadingTest.text(credits)
        // In the visible text list the earned course must come before the Credits to earn heading,
        // i.e. in the part that can be claimed now.
        assertTrue(text.indexOf("Auscultation Basics: 1 credit") < text.indexOf("Credits to earn"))
        assertTrue(text.contains("Fundamentals 2: 2 credits"))
        Screens.png(credits, "J23-credits")

        // Opens the claim questionnaire; the settle lets its first page appear.
        credits.findViewById<View>(R.id.getProgress_tv).performClick()
        Screens.settle(500)
        // Next with the details empty tells what is missing
        credits.findViewById<View>(R.id.next_bt).performClick()
        Screens.settle(300)
        assertTrue(BackgroundReadingTest.dialogText().contains("Please enter your first name."))
        // The warning dialog is dismissed so that it cannot be mistaken for a later dialog.
        ShadowDialog.getLatestDialog().dismiss()
        // views keeps layout order, so the fields are first name, last name and e-mail in that
        // order.
        val fields = views(credits.findViewById(R.id.subquestions_ll), EditText::class.java).map { it as EditText }
        fields[0].setText("Ann"); fields[1].setText("Smith"); fields[2].setText("ann@example.org")
        // The e-mail field must use the e-mail input type, not plain text.
        assertEquals(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS, fields[2].inputType)
        Screens.png(credits, "J23-questionnaire")
        credits.findViewById<View>(R.id.next_bt).performClick()
        Screens.settle(300)
        // two yes/no questions, then the optional comments
        repeat(3) {
            // firstOrNull and forEach make each step a no-op on a page without radio buttons or
            // without text fields, so one loop covers both question types and the comments page.
            views(credits.findViewById(R.id.subquestions_ll), RadioButton::class.java).firstOrNull()?.let { (it as RadioButton).isChecked = true }
            views(credits.findViewById(R.id.subquestions_ll), EditText::class.java).forEach { (it as EditText).setText("More listening") }
            credits.findViewById<View>(R.id.next_bt).performClick()
            Screens.settle(300)
        }
        // Sending is asynchronous, so this waits until the screen finishes after the last Next.
        Screens.settle { credits.isFinishing }
        assertTrue(credits.isFinishing)

        // the server issued them
        val again = Robolectric.buildActivity(MyCECreditsActivity::class.java).setup().get()
        Screens.settle { again.findViewById<View>(R.id.main_ll)?.isShown == true }
        val after = BackgroundReadingTest.text(again)
        assertTrue(after.indexOf("Auscultation Basics: 1 credit") > after.indexOf("Issued credits"))
    }

    @Test
    fun aFailedLoadOffersToTryAgainWhichOpensTheCredits() {
        // The intent is taken while the backend still runs, so Main can load the user; stopping it
        // afterwards makes only the credits load fail.
        val intent = BackgroundReadingTest.fromHome("retry-ce@example.org", "CeFundamentals", R.id.certificate_ll)
        BackendServer.stop()
        val credits = Robolectric.buildActivity(MyCECreditsActivity::class.java, intent).setup().get()
        Screens.settle { credits.findViewById<View>(R.id.signal_try_again_tv)?.isShown == true }
        // The backend must be back before the tap, otherwise the retry fails again.
        TestBackend.restart()
        credits.findViewById<View>(R.id.signal_try_again_tv).performClick()
        Screens.settle { credits.findViewById<View>(R.id.main_ll)?.isShown == true }
        // any with contains matches a substring of any visible text.
        assertTrue(BackgroundReadingTest.text(credits).any { it.contains("Credits to earn") })
    }

    @Test
    fun aRecreatedSendingScreenDoesNotSendTheRequestAgain() {
        val email = "resender@example.org"
        readAllHeartChapters(email)
        val screen = openCredits(email)
        screen.get().findViewById<View>(R.id.getProgress_tv).performClick()
        Screens.settle(500)
        // Stopping the backend here makes the loading page's request fail and show its try-again
        // view.
        BackendServer.stop()
        try {
            // Navigating straight to the loading page starts the request without walking through
            // the questionnaire.
            Navigation.findNavController(screen.get(), R.id.nav_host_fragment_content_myce)
                .navigate(R.id.action_CEReqQuestionFragment_to_LoadingReqCEFragment_dest)
            Screens.settle { screen.get().findViewById<View>(R.id.signal_try_again_tv)?.isShown == true }
        } finally {
            // The restart sits in finally so that a failed wait cannot leave the backend down for
            // later tests.
            TestBackend.restart()
        }
        // recreate rebuilds the activity as on a configuration change; the new one must keep
        // showing try again and not finish, which a second send would cause.
        val again = screen.recreate().get()
        // Waits up to 1000 for a finish that must not happen, so the assertion below sees the
        // final state.
        Screens.settle(1000) { again.isFinishing }
        assertFalse(again.isFinishing)
        assertTrue(again.findViewById<View>(R.id.signal_try_again_tv).isShown)
    }

    /**
     * The PremiumSubscription role makes the tile start the certificate screen, not the credits
     * screen.
     */
    private fun openCertificate(email: String) = Robolectric.buildActivity(CertificateActivity::class.java,
        BackgroundReadingTest.fromHome(email, "PremiumSubscription", R.id.certificate_ll)).setup().get()

    /**
     * Only DialogFragments attached directly to the activity are found.
     */
    private fun dialogs(a: CertificateActivity) = a.supportFragmentManager.fragments.filterIsInstance<DialogFragment>()

    @Test
    fun aNonCeUserRequestsTheCertificateAndIsToldItWasSent() {
        val certificate = openCertificate("certified@example.org")
        certificate.findViewById<EditText>(R.id.name_et).setText("Ann Smith")
        certificate.findViewById<EditText>(R.id.institution_et).setText("City Hospital")
        Screens.png(certificate, "J24-certificate")
        certificate.findViewById<View>(R.id.generate_certificate_tv).performClick()
        Screens.settle { dialogs(certificate).isNotEmpty() }
        val sent = dialogs(certificate).single()
        // The dialog class is matched by its simple name.
        assertEquals("CertificateSentDialog", sent.javaClass.simpleName)
        assertTrue(Screens.visibleText(sent.dialog!!.window!!.decorView).any { it.contains("certified@example.org") })
    }

    @Test
    fun theCertificateAsksForANameRetriesOfflineAndNeedsStoredProgress() {
        val certificate = openCertificate("uncertified@example.org")
        certificate.findViewById<View>(R.id.generate_certificate_tv).performClick()
        // With the name empty, generating only shows a toast and opens no dialog.
        assertEquals(certificate.getString(R.string.certificate_Please_name), ShadowToast.getTextOfLatestToast())
        assertTrue(dialogs(certificate).isEmpty())

        certificate.findViewById<EditText>(R.id.name_et).setText("Bob")
        // The earlier network info is kept so that it can be restored after the offline check.
        val connectivity = shadowOf(certificate.getSystemService(ConnectivityManager::class.java))
        val online = certificate.getSystemService(ConnectivityManager::class.java).activeNetworkInfo
        // With no active network, generating opens the retry dialog instead of sending.
        connectivity.setActiveNetworkInfo(null)
        certificate.findViewById<View>(R.id.generate_certificate_tv).performClick()
        Screens.settle(300)
        assertEquals("NoNetworkRetryDialog", dialogs(certificate).single().javaClass.simpleName)
        dialogs(certificate).single().dismiss()
        connectivity.setActiveNetworkInfo(online)

        // a user whose progress was never stored on this device
        val stranger = Robolectric.buildActivity(CertificateActivity::class.java).setup().get()
        FirebaseAuth.getInstance().signOut()
        BackendServer.addUser("stranger@example.org", "PremiumSubscription", "2030-12-31")
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("stranger@example.org", "secret1")
        stranger.findViewById<EditText>(R.id.name_et).setText("Eve")
        stranger.findViewById<View>(R.id.generate_certificate_tv).performClick()
        Screens.settle(300)
        // The new user has no ProgressStore entry, so generating shows the missing-progress
        // dialog.
        assertEquals("ProgressMissingDialog", stranger.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().single().javaClass.simpleName)
    }
}
