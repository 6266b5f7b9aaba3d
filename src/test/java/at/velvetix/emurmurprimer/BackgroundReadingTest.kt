/*
 * Drives the background reading journeys under Robolectric against the local test backend. A user
 * is created on the server and in FirebaseAuth, Main is run until Home's tile shows, and the
 * intent that tile starts is fed by hand into ListWebActivity and then BRActivity, because
 * Robolectric records started activities instead of launching them. The companion helpers are also
 * used by CeCreditsTest, so changing them affects both classes. Each test uses its own e-mail so
 * that server users never collide, and the user is signed out after every test.
 */
package at.velvetix.emurmurprimer

import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.ListView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import at.velvetix.emurmurprimer.data.pojo.QuizQuestion_POJO
import at.velvetix.emurmurprimer.bgreading.BRActivity
import at.velvetix.emurmurprimer.paid.R
import com.google.firebase.auth.FirebaseAuth
import org.junit.After
import org.junit.Assert.assertEquals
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
import quiz.QuizViewModel
import server.BackendServer

/** J21 background reading and J22 the reading quiz, from Home as a signed-in user. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class BackgroundReadingTest {

    companion object {
        /**
         * Runs once per class, so the backend is up before any test adds a user to it.
         */
        @BeforeClass @JvmStatic
        fun backend() {
            TestBackend.start()
        }

        /** Signs [email] in with [role], lets Main load the user and taps Home's [tile]; returns the intent it starts. */
        fun fromHome(email: String, role: String, tile: Int): Intent {
            // The server must know the user before FirebaseAuth signs in, otherwise Main's user
            // load has nothing to find and the settle below times out.
            BackendServer.addUser(email, role, "2030-12-31")
            FirebaseAuth.getInstance().createUserWithEmailAndPassword(email, "secret1")
            val app = RuntimeEnvironment.getApplication() as EMurmurPrimerApp
            val main = Robolectric.buildActivity(MainActivityKt::class.java).setup().get()
            // Waits, with a limit of 10000, for both the user record and the visible tile;
            // clicking earlier could hit a tile that is not shown yet or a screen without a user.
            Screens.settle(10000) { app.component.userInfo.userPojo != null && main.findViewById<View>(tile).isShown }
            // Each call removes one recorded intent, so this empties whatever Main started on its
            // own and leaves the tile's intent as the next one returned.
            while (shadowOf(app).nextStartedActivity != null) { }
            main.findViewById<View>(tile).performClick()
            // The !! fails the test at once if the tile started nothing.
            return Screens.nextStarted()!!
        }

        /**
         * The result is used as a list of the visible strings, so contains and indexOf match only
         * whole strings, not parts of them.
         */
        fun text(a: FragmentActivity) = Screens.visibleText(a.window.decorView)

        /**
         * Reads the most recent dialog; the !! fails if it has no window.
         */
        fun dialogText() = Screens.visibleText(ShadowDialog.getLatestDialog().window!!.decorView)

        /**
         * Only works for an AlertDialog; the button argument is one of the DialogInterface.BUTTON_
         * constants, and the settle lets the click's effects land before the next step.
         */
        fun press(button: Int) {
            (ShadowDialog.getLatestDialog() as AlertDialog).getButton(button).performClick()
            Screens.settle(300)
        }
    }

    @After
    fun signOut() {
        // FirebaseAuth keeps one current user for the process, so each test starts with nobody
        // signed in.
        FirebaseAuth.getInstance().signOut()
    }

    /** The heart chapter list, its first chapter's pre-reading dialog and the quiz it opens for [email]. */
    private fun openChapterQuiz(email: String, role: String): BRActivity {
        // The list screen is built from the intent of Home's background reading tile.
        val list = Robolectric.buildActivity(ListWebActivity::class.java, fromHome(email, role, R.id.background_ll)).setup().get()
        val heart = list.findViewById<ListView>(R.id.heart_list_lv)
        // The chapter lists arrive asynchronously, so this waits until the heart list holds its
        // five chapters.
        Screens.settle { heart.adapter.count == 5 }
        heart.performItemClick(heart.getChildAt(0), 0, 0)
        Screens.settle(300)
        // The positive button of the pre-reading dialog starts BRActivity, whose intent is picked
        // up on the next line.
        press(DialogInterface.BUTTON_POSITIVE)
        val quiz = Robolectric.buildActivity(BRActivity::class.java, Screens.nextStarted()!!).setup().get()
        // The safe call covers the time before the quiz layout holds a question view at all.
        Screens.settle { quiz.findViewById<View>(R.id.question_tv)?.isShown == true }
        return quiz
    }

    /** Picks option [picks] (0 = A) of each question in turn and presses Next. */
    private fun answer(quiz: FragmentActivity, vararg picks: Int) {
        // A pick is an index into these rows, so 0 taps q1_ll (A) and 3 taps q4_ll (D); a pick
        // above 3 throws.
        val options = intArrayOf(R.id.q1_ll, R.id.q2_ll, R.id.q3_ll, R.id.q4_ll)
        for (pick in picks) {
            quiz.findViewById<View>(options[pick]).performClick()
            quiz.findViewById<View>(R.id.next_bt).performClick()
            Screens.settle(100)
        }
        // The longer wait after the last question lets the result view or dialog appear before the
        // caller checks it.
        Screens.settle(300)
    }

    @Test
    fun homeOpensTheChapterListsAndAChapterAsksForThePreReadingAssessment() {
        val intent = fromHome("reader@example.org", "PremiumSubscription", R.id.background_ll)
        // The background tile marks its intent with viewType 8.
        assertEquals(8, intent.getIntExtra("viewType", 0))
        // The pause and resume before visible make the screen leave and return before its lists
        // load; the settle after it checks that the lists still arrive.
        val list = Robolectric.buildActivity(ListWebActivity::class.java, intent).create().start().postCreate(null).resume()
            .pause().resume().visible().get()   // left and back before the lists arrive
        val heart = list.findViewById<ListView>(R.id.heart_list_lv)
        Screens.settle { heart.adapter.count == 5 }
        assertTrue(text(list).contains("Heart anatomy and physiology"))
        list.findViewById<View>(R.id.lung_ll).performClick()
        Screens.settle(300)
        // Tapping the lung header switches to the second list, which holds four chapters.
        assertEquals(4, list.findViewById<ListView>(R.id.lung_list_lv).adapter.count)
        assertTrue(text(list).contains("Normal breath sounds"))
        Screens.png(list, "J21-background-reading")

        heart.performItemClick(heart.getChildAt(0), 0, 0)
        Screens.settle(300)
        assertTrue(dialogText().contains("Pre-reading assessment"))
        press(DialogInterface.BUTTON_POSITIVE)
        val next = Screens.nextStarted()!!
        assertEquals(BRActivity::class.java.name, next.component!!.className)
        // The started quiz carries the first heart chapter's id in TOPIC_ID.
        assertTrue(next.getStringExtra("TOPIC_ID")!!.contains("BR_HEART_ID_1"))
    }

    @Test
    fun theQuizScoresThePreReadingAnswersThenTheAssessmentPassesAtFourCorrect() {
        val quiz = openChapterQuiz("quiz@example.org", "PremiumSubscription")
        Screens.png(quiz, "J22-question")
        // Next without an option stays on the question
        quiz.findViewById<View>(R.id.next_bt).performClick()
        Screens.settle(100)
        assertTrue(text(quiz).contains("Question 1 of 5"))
        // answer key of the first heart chapter: C, A, B, D, A
        answer(quiz, 2, 0, 1, 0, 1)
        // Picks C, A, B, A, B against the key C, A, B, D, A: the first three match, the fourth and
        // fifth do not, so 3 of 5.
        assertTrue(text(quiz).contains("3 of 5 correct"))

        quiz.findViewById<View>(R.id.assessment_ll).performClick()
        Screens.settle(500)
        // Picks C, A, B, D, B: four match the key and only the fifth is wrong, which is enough to
        // pass and shows the congratulations dialog.
        answer(quiz, 2, 0, 1, 3, 1)
        assertTrue(dialogText().contains("CONGRATULATIONS"))
        press(DialogInterface.BUTTON_POSITIVE)
        assertTrue(text(quiz).contains("4 of 5 correct"))
        Screens.png(quiz, "J22-overview")
        // J21: with the quiz done, Start opens the chapter's page in the web view screen
        quiz.findViewById<View>(R.id.start_bt).performClick()
        val page = Screens.nextStarted()!!
        assertEquals(ListWebActivity::class.java.name, page.component!!.className)
        // Pairing both extras checks the chapter id and viewType 2 in one assertion.
        assertEquals("BR_HEART_ID_1" to 2, page.getStringExtra("dataID") to page.getIntExtra("viewType", 0))

        quiz.findViewById<View>(R.id.review_bt).performClick()
        Screens.settle(500)
        // The review shows, for each question, the pre-reading answer next to the assessment
        // answer.
        assertTrue(text(quiz).contains("Your answer: Right atrium"))
        assertTrue(text(quiz).contains("Assessment answer: Left ventricle"))
    }

    @Test
    fun aQuestionWithTwoOptionsAfterOneWithFourShowsTwoRows() {
        val quiz = openChapterQuiz("two-options@example.org", "PremiumSubscription")
        // ViewModelProvider on the activity returns its own activity-scoped instance, so setting
        // currentQuestion here replaces the four-option question the screen is showing.
        ViewModelProvider(quiz)[QuizViewModel::class.java].currentQuestion.value =
            QuizQuestion_POJO().apply { question = "Is the heart a muscle?"; options = arrayOf("Yes", "No") }
        Screens.settle(100)
        val rows = listOf(R.id.q1_ll, R.id.q2_ll, R.id.q3_ll, R.id.q4_ll).map { quiz.findViewById<View>(it).isShown }
        // Rows three and four must be hidden, not left over from the previous four-option
        // question.
        assertEquals(listOf(true, true, false, false), rows)
    }

    @Test
    fun anUnpaidUserFindsTheAssessmentLockedAndIsSentToTheShop() {
        val quiz = openChapterQuiz("unpaid-reader@example.org", "Free")
        // Any answers finish the pre-reading quiz; only reaching the assessment matters here.
        answer(quiz, 0, 0, 0, 0, 0)
        quiz.findViewById<View>(R.id.assessment_ll).performClick()
        Screens.settle(300)
        assertTrue(dialogText().contains("Go to shop"))
        // The negative button finishes the quiz with an OPEN_SHOP result for the caller to act on.
        press(DialogInterface.BUTTON_NEGATIVE)
        assertTrue(quiz.isFinishing)
        assertTrue(shadowOf(quiz).resultIntent.getBooleanExtra("OPEN_SHOP", false))
    }
}
