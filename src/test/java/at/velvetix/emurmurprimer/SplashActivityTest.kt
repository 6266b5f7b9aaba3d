/*
 * Runs the splash under Robolectric against the local backend and checks where it sends the user.
 * With nobody signed in it goes to login, passing a notification's title and body on only as a
 * pair. When FirebaseAuth has a user it goes to the main screen, and when the backend does not
 * answer it shows an error panel with retry. Each test builds the splash with launch() and reads
 * the next screen from Screens.nextStarted; tests end signed out, and the last test restarts the
 * backend whatever happens.
 */
package at.velvetix.emurmurprimer

import android.content.Intent
import android.view.View
import app.util.PrefsStore
import at.velvetix.emurmurprimer.login.LoginActivity
import at.velvetix.emurmurprimer.paid.R
import com.google.firebase.auth.FirebaseAuth
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import server.BackendServer

/** J1: the splash checks the app version with the backend and routes by the signed-in user. */
@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {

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
     * Returns the controller, so a test can call get() when it must read the splash's own views.
     */
    private fun launch(intent: Intent = Intent(RuntimeEnvironment.getApplication(), SplashActivity::class.java)) =
        Robolectric.buildActivity(SplashActivity::class.java, intent).setup()

    @Test
    fun withNobodySignedInTheSplashOpensLoginAndForwardsNotificationPairs() {
        val intent = Intent(RuntimeEnvironment.getApplication(), SplashActivity::class.java)
            .putExtra("notification_title", "Title").putExtra("notification_body", "Body")
        launch(intent)
        val next = Screens.nextStarted()!!
        assertEquals(LoginActivity::class.java.name, next.component!!.className)
        assertEquals("Title", next.getStringExtra("notification_title"))
        assertEquals("Body", next.getStringExtra("notification_body"))
        // the app made an install id at its start
        assertTrue(PrefsStore.getInstallId(RuntimeEnvironment.getApplication()).isNotEmpty())

        // a title without a body is not forwarded
        launch(Intent(RuntimeEnvironment.getApplication(), SplashActivity::class.java).putExtra("notification_title", "Title"))
        assertNull(Screens.nextStarted()!!.getStringExtra("notification_title"))
    }

    @Test
    fun withAUserSignedInTheSplashOpensTheMainScreen() {
        // A successful createUserWithEmailAndPassword also signs the user in, so the splash finds
        // a current user.
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("splash@example.org", "secret1")
        val next = launch().let { Screens.nextStarted() }!!
        assertEquals(MainActivityKt::class.java.name, next.component!!.className)
    }

    @Test
    fun aBackendThatDoesNotAnswerShowsRetryWhichThenRoutes() {
        // The finally restarts the stopped server even when an assertion fails, so later tests
        // still reach a backend.
        BackendServer.stop()
        try {
            val splash = launch().get()
            Screens.settle { splash.findViewById<View>(R.id.error_cl).visibility == View.VISIBLE }
            assertEquals(View.VISIBLE, splash.findViewById<View>(R.id.error_cl).visibility)
            assertNull(Screens.nextStarted(500))
            // The server is back before the click, so retry can succeed and, with nobody signed
            // in, route to login.
            TestBackend.restart()
            splash.findViewById<View>(R.id.retry_tv).performClick()
            assertEquals(LoginActivity::class.java.name, Screens.nextStarted()!!.component!!.className)
        } finally {
            TestBackend.restart()
        }
    }
}
