/*
 * The single test walks the app from its launcher intent. Each round builds and sets up the
 * activity named by the current intent, waits for the next intent that activity starts, lets it
 * settle, then saves and prints the screen. It repeats with that next intent.
 */
package at.velvetix.emurmurprimer

import android.app.Activity
import android.content.Intent
import com.google.firebase.auth.FirebaseAuth
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import server.BackendServer

/**
 * The README's start command (not part of the test run): starts the replacement backend, launches
 * the manifest's launcher activity with the base URL pointing at it, and follows where the app
 * goes, printing each screen's text and saving it as target/screens/NN-Name.png.
 * -Dstart.user=email signs that user in first (a premium account on the backend, password "secret1").
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AppStart {

    companion object {
        @BeforeClass @JvmStatic
        fun backend() {
            println("backend: " + TestBackend.start())
        }
    }

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        // A missing or blank start.user skips the sign-in; otherwise the backend gets the account
        // before the auth user is created.
        System.getProperty("start.user")?.takeIf { it.isNotBlank() }?.let { email ->
            BackendServer.addUser(email, "PremiumSubscription", "2030-12-31")
            FirebaseAuth.getInstance().createUserWithEmailAndPassword(email, "secret1")
            println("signed in: $email")
        }
        // Null when the package has no launcher activity, in which case no screen is shown.
        var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
        var step = 1
        // At most four screens, so screens that keep starting each other still end the run.
        while (intent != null && step <= 4) {
            // The intent must name an explicit component, or the !! fails.
            val cls = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
            val activity = Robolectric.buildActivity(cls, intent).setup().get()
            val next = Screens.nextStarted(4000)
            Screens.settle(2000) // lets the screen finish loading (the main screen syncs the user) before it is drawn
            // Step 3 of an activity whose simple name is Foo gives the file name 03-Foo.
            val file = Screens.png(activity, "%02d-%s".format(step, cls.simpleName))
            println("screen $step: ${cls.simpleName}  (${file.path})")
            Screens.visibleText(activity.window.decorView).forEach { println("    | $it") }
            println("    next: ${next?.component?.className ?: next?.toString() ?: "none"}")
            // An intent without a component, such as an implicit view intent, is printed through
            // toString but ends the walk.
            intent = next?.takeIf { it.component != null }
            step++
        }
    }
}
