/*
 * Lets Robolectric tests wait for the app's background work on the paused main looper, catch the
 * activity starts the app requested, read what a user would see and save a screen as an image.
 * settle is the base of the rest: nextStarted polls through it, and tests call it after every
 * click.
 */
package at.velvetix.emurmurprimer

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.io.FileOutputStream

/** Test helpers: wait for the app's background work, read a screen's text, save a screen as PNG. */
object Screens {

    /** Runs the main looper until [done] holds (background Rx work posts back to it) or the time is up. */
    fun settle(millis: Long = 5000, done: () -> Boolean = { false }): Boolean {
        // Wall-clock time is used because background threads run for real. Each round idles the
        // main looper so that whatever they posted runs, then checks done.
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return true
            // The short sleep gives the background threads time to post before the next idle.
            Thread.sleep(20)
        }
        // After the time is up, a last idle and check decide the return value, which callers may
        // assert or ignore.
        shadowOf(Looper.getMainLooper()).idle()
        return done()
    }

    /** The next activity the app asked to start, waiting for it up to [millis]. */
    fun nextStarted(millis: Long = 5000): Intent? {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        var next: Intent? = null
        // nextStartedActivity removes the intent it returns, so every call consumes one start.
        settle(millis) { next = app.nextStartedActivity; next != null }
        return next
    }

    /** The text of every shown TextView (buttons included), top to bottom. */
    fun visibleText(view: View): List<String> {
        val out = ArrayList<String>()
        // A hidden view ends the walk for its whole subtree, so text under it is never collected.
        if (!view.isShown) return out
        if (view is TextView && view.text.isNotBlank()) out.add(view.text.toString())
        if (view is ViewGroup) for (i in 0 until view.childCount) out.addAll(visibleText(view.getChildAt(i)))
        return out
    }

    /** Draws the activity's window into target/screens/[name].png and returns the file. */
    fun png(activity: Activity, name: String): File {
        val decor = activity.window.decorView
        // maxOf with 1 keeps createBitmap from failing when the window has not been laid out and
        // has zero size.
        val bmp = Bitmap.createBitmap(maxOf(decor.width, 1), maxOf(decor.height, 1), Bitmap.Config.ARGB_8888)
        decor.draw(Canvas(bmp))
        // The path is relative to the working directory the tests run in.
        val out = File("target/screens/$name.png")
        out.parentFile!!.mkdirs()
        FileOutputStream(out).use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return out
    }
}
