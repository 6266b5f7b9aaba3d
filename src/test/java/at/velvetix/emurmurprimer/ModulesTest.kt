/*
 * Drives the modules screen end to end under Robolectric against a local backend. Each test seeds
 * and signs in its own user, lets the main screen load the profile, starts ModulesActivity from
 * the intent the main screen fires, then clicks through the list, module, problem and result
 * fragments. The helpers locate the topmost non-dialog fragment and the dialogs it hosts as child
 * fragments. Every click is followed by Screens.settle so that background work posting to the main
 * looper finishes before anything is asserted. The backend starts once per class, and every test
 * signs out at the end so the next one begins with no session.
 */
package at.velvetix.emurmurprimer

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.media.AudioTrack
import android.media.MediaPlayer
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dialogs.ContinueProblemDialog
import app.dialogs.CorrectAnswerDialog
import app.dialogs.ExitTestDialog
import app.dialogs.WrongAnswerDialog
import app.modules.ModuleFragment
import app.modules.ResultFragment
import app.util.PrefsStore
import at.velvetix.emurmurprimer.fragment.ModuleListFragment
import at.velvetix.emurmurprimer.fragment.ProblemFragment
import at.velvetix.emurmurprimer.fragment.WaveReplayFragment
import at.velvetix.emurmurprimer.fragment.WebLinksFragment
import at.velvetix.emurmurprimer.paid.R
import com.google.firebase.auth.FirebaseAuth
import events.SessionEvent
import main.MainViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowAudioTrack
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import server.BackendServer
import java.net.HttpURLConnection
import java.net.URL

/** J15-J20: module list, module screen, objectives, problems, result and leaving a test. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class ModulesTest {

    companion object {
        @BeforeClass @JvmStatic
        fun backend() {
            TestBackend.start()
        }
    }

    /** Records the frames the wave list seeks the track to. */
    @Implements(AudioTrack::class)
    class SeekRecorder : ShadowAudioTrack() {
        /**
         * In tests that install this shadow, every AudioTrack position change lands here. The
         * requested frame is appended to the shared list and 0, the success status, is returned,
         * so the player carries on as if the seek worked.
         */
        @Implementation protected fun native_set_position(frame: Int): Int { seeks += frame; return 0 }
        /**
         * The list is static, so it collects seeks from every track and across tests until it is
         * cleared.
         */
        companion object { val seeks = ArrayList<Int>() }
    }

    /**
     * A getter rather than a stored value, so every access returns the application Robolectric
     * built for the current test.
     */
    private val app get() = RuntimeEnvironment.getApplication() as EMurmurPrimerApp
    /**
     * Set by openModules and replaced after a recreate; every helper below reads it, so none of
     * them may run before openModules.
     */
    private lateinit var a: ModulesActivity
    private lateinit var screen: ActivityController<ModulesActivity>

    @After
    fun signOut() {
        // Every test signs in its own user, so the session is ended here to keep one test's user
        // out of the next.
        FirebaseAuth.getInstance().signOut()
    }

    /** Signs the user in, lets the main screen load them and opens the modules as Home does. */
    private fun openModules(email: String, role: String = "PremiumSubscription", end: String? = "2030-12-31", beforeStart: () -> Unit = {}): ModulesActivity {
        // The backend must know the user, with this role and licence end, before sign-in, so that
        // the profile the main screen fetches already carries them.
        BackendServer.addUser(email, role, end)
        FirebaseAuth.getInstance().createUserWithEmailAndPassword(email, "secret1")
        // setup() takes the main activity through create, start and resume, which is what begins
        // its load of the signed-in user.
        val main = Robolectric.buildActivity(MainActivityKt::class.java).setup().get()
        // Waits up to eight seconds for the profile to reach the app component; the modules screen
        // opened later depends on it.
        Screens.settle(8000) { app.component.userInfo.userPojo != null }
        // Takes and discards one start the main screen may have queued during its load, waiting at
        // most 300 ms. This way the next nextStarted returns the start caused by the headings
        // flag.
        Screens.nextStarted(300)
        // Setting the headings flag on the main view model is the trigger the main activity
        // answers with a start of ModulesActivity.
        ViewModelProvider(main).get(MainViewModel::class.java).getHeadingsClicked().setValue(true)
        // The !! fails the test here if no start arrives within the default five seconds.
        val intent = Screens.nextStarted()!!
        // Runs after the intent exists but before the modules screen loads. A change made here,
        // such as stopping the backend, therefore hits only the list load and not the sign-in.
        beforeStart()
        // Building from the captured intent gives ModulesActivity the same extras the main screen
        // passed.
        screen = Robolectric.buildActivity(ModulesActivity::class.java, intent).setup()
        a = screen.get()
        // Either outcome ends the wait: a filled heart list, or the try-again text after a failed
        // load. The heart list is read first, so it and its adapter must exist in both cases.
        Screens.settle { heartList().adapter!!.itemCount > 0 || a.findViewById<View>(R.id.try_again_tv).isShown }
        return a
    }

    /**
     * list_rl holds the heart list as its first child and the lung list as its second. The lists
     * are found by position, so reordering them in the layout breaks these helpers.
     */
    private fun heartList() = (a.findViewById<ViewGroup>(R.id.list_rl)).getChildAt(0) as RecyclerView
    private fun lungList() = (a.findViewById<ViewGroup>(R.id.list_rl)).getChildAt(1) as RecyclerView
    /**
     * The current screen is the first activity-level fragment that is not a DialogFragment, so
     * dialogs shown by the activity itself are skipped.
     */
    private fun top(): Fragment = a.supportFragmentManager.fragments.first { it !is DialogFragment }
    /**
     * Only dialogs shown through the screen's childFragmentManager appear here; ExitTestDialog
     * sits in the activity's own manager and is looked up separately.
     */
    private fun dialogs() = top().childFragmentManager.fragments.map { it.javaClass }
    /**
     * Every child fragment is cast to DialogFragment, so the screen's children must all be
     * dialogs. The 300 ms settle lets the dismissal, and whatever it triggers, run.
     */
    private fun dismissDialogs() { top().childFragmentManager.fragments.forEach { (it as DialogFragment).dismiss() }; Screens.settle(300) }
    /**
     * Only TextViews that are actually shown count, so hidden views never satisfy a text
     * assertion.
     */
    private fun texts() = Screens.visibleText(a.window.decorView)
    /**
     * ms sets how long the looper runs after the click; callers pass longer waits where a click
     * starts audio or a screen change.
     */
    private fun click(id: Int, ms: Long = 300) { a.findViewById<View>(id).performClick(); Screens.settle(ms) }
    private fun openModule(position: Int) {
        // The row must already be laid out, otherwise findViewHolderForAdapterPosition returns
        // null and the !! fails.
        heartList().findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        Screens.settle { top() is ModuleFragment }
    }
    private fun openProblems(id: Int) {
        click(id)
        // The shown play button is taken as the sign that the problem has loaded; any dialog that
        // opened with it is then closed.
        Screens.settle { top() is ProblemFragment && a.findViewById<View>(R.id.play_btn).isShown }
        dismissDialogs()
    }
    private fun selectSignal(id: Int) {
        // After a signal is chosen, the next step waits for the play button to show again before
        // any answer is clicked.
        click(id)
        Screens.settle { a.findViewById<View>(R.id.play_btn).isShown }
    }
    /**
     * ShadowDialog returns the most recently created dialog; the cast requires it to be an
     * AppCompat AlertDialog.
     */
    private fun alert() = ShadowDialog.getLatestDialog() as AlertDialog

    @Test
    fun theModuleListShowsHeartAndLungModulesAndOpensAModule() {
        openModules("list@example.org")
        assertTrue(texts().containsAll(listOf("Introduction", "Something vs. Nothing")))
        // The free-user test checks this same row for alpha below 1, so alpha is how the list
        // marks a locked module.
        assertEquals(1f, heartList().findViewHolderForAdapterPosition(3)!!.itemView.alpha)  // premium: opened

        // Tapping the lung tab hides the heart list and shows the lung list; the two lists trade
        // visibility rather than replacing each other.
        a.findViewById<View>(R.id.lung_ll).performClick()
        Screens.settle(300)
        assertEquals(View.GONE, heartList().visibility)
        assertEquals(View.VISIBLE, lungList().visibility)

        // Switching back is needed because openModule clicks rows of the heart list.
        a.findViewById<View>(R.id.heart_ll).performClick()
        openModule(3)
        assertTrue(texts().containsAll(listOf("Something vs. Nothing", "Level 1", "Level 2", "Self-test")))
    }

    @Test
    fun theListOffersTryAgainWhenTheServerIsDown() {
        // Because the backend is stopped inside beforeStart, only the module list's load fails;
        // sign-in and the profile load before it have already succeeded.
        openModules("retry@example.org") { BackendServer.stop() }
        try {
                assertTrue(a.findViewById<View>(R.id.try_again_tv).isShown)
            // The backend comes back before the tap so the retried load succeeds. The finally
            // block restarts it again so later tests find it running even if an assertion fails.
            TestBackend.restart()
            click(R.id.try_again_tv)
            Screens.settle { a.findViewById<View>(R.id.list_rl).isShown }
            assertTrue(a.findViewById<View>(R.id.list_rl).isShown)
        } finally {
            TestBackend.restart()
        }
    }

    @Test
    fun anUnpaidUserGetsOneDemoProblemAndThenTheShop() {
        // A Free role with no licence end gives the locked path.
        openModules("free@example.org", "Free", null)
        assertTrue(heartList().findViewHolderForAdapterPosition(3)!!.itemView.alpha < 1f)  // locked
        openModule(3)
        openProblems(R.id.level_1_rl)
        // The locked level offers exactly one question.
        assertTrue(texts().contains("Question 1 of 1"))
        selectSignal(R.id.signal_2_tv)
        // single_selec_tv submits the chosen signal as the answer.
        click(R.id.single_selec_tv)
        dismissDialogs()
        // Once the answer's feedback is dismissed, the activity raises an AlertDialog, which is
        // waited for through its showing state.
        Screens.settle { ShadowDialog.getLatestDialog()?.isShowing == true }
        alert().getButton(DialogInterface.BUTTON_POSITIVE).performClick()   // go to the shop
        Screens.settle(300)
        // The shop is reached by finishing the modules screen with a result intent whose OPEN_SHOP
        // extra is true.
        assertTrue(a.isFinishing)
        assertTrue(shadowOf(a).resultIntent.getBooleanExtra("OPEN_SHOP", false))
    }

    @Test
    fun aStartedLevelOffersToContinueOrStartOver() {
        openModules("continue@example.org")
        // One problem of level 1 of C2M2, the module at list position 4, is stored as completed
        // before the module opens, so the level counts as started.
        PrefsStore.markProblemCompleted(a, "continue@example.org", "C2M2", "C2M2_L1", 1)
        openModule(4)
        click(R.id.training_tv)   // the heading is not a level
        // The heading opens nothing; it only shows the select-level toast.
        assertEquals(a.getString(R.string.toast_Select_level), ShadowToast.getTextOfLatestToast())

        click(R.id.level_1_rl)
        // Because the level was started, the continue-or-start-over dialog appears instead of the
        // problems.
        assertEquals(listOf(ContinueProblemDialog::class.java), dialogs())
        val dialog = top().childFragmentManager.fragments[0] as DialogFragment
        dialog.dialog!!.findViewById<View>(R.id.button_1_tv).performClick()   // continue
        Screens.settle { top() is ProblemFragment }
        Screens.settle(300)
        // Continuing skips the finished first problem, so the screen opens on the second of two.
        assertTrue(texts().contains("Question 2 of 2"))
    }

    @Test
    fun objectivesShowTheModulePageAndBackLeavesAChapterFirst() {
        openModules("objectives@example.org")
        openModule(3)
        // overview_tv opens WebLinksFragment, which loads the module's objectives page and shows
        // the objectives heading.
        click(R.id.overview_tv)
        Screens.settle { top() is WebLinksFragment }
        val web = a.findViewById<WebView>(R.id.main_wv)
        assertTrue(shadowOf(web).lastLoadedUrl.contains("C2M1_objectives.html"))
        assertTrue(texts().contains(a.getString(R.string.module_OBJECTIVES)))

        val chapter = TestBackend.url + "/reading/03_heart_sounds.html"
        // Calling the WebView client's override directly stands for a link tap inside the page.
        // The fragment then loads the chapter URL itself and shows the chapter's title.
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, chapter)
        Screens.settle(300)
        assertEquals(chapter, shadowOf(web).lastLoadedUrl)
        assertTrue(texts().contains(a.getString(R.string.br_h_03_title)))

        // The first back returns within the page history to the objectives and keeps the fragment;
        // only the second back goes to the module.
        a.onBackPressed(); Screens.settle(300)   // back to the objectives page
        assertTrue(top() is WebLinksFragment)
        assertTrue(shadowOf(web).lastLoadedUrl.contains("C2M1_objectives.html"))
        a.onBackPressed(); Screens.settle(300)
        assertTrue(top() is ModuleFragment)
    }

    @Test
    fun trainingPlaysFiltersAnswersAndStoresTheLevel() {
        val email = "training@example.org"
        // Supplying a default MediaInfo for every data source lets the shadow MediaPlayer prepare
        // any sound the screen sets.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo() }   // the sounds load
        openModules(email)
        openModule(4)   // The Odd Murmur Out: level 1 holds two problems
        openProblems(R.id.level_1_rl)
        assertTrue(texts().containsAll(listOf("Question 1 of 2", "Which recording has a murmur?")))
        assertNotNull(app.component.waveCache.get("heart_normal_01.wav"))   // downloaded and cached

        click(R.id.play_btn)
        assertTrue(a.findViewById<View>(R.id.pause_btn).isShown)   // the AudioTrack plays
        // The filter choice is stored as the ReplayStyle ordinal in preferences; the 800 ms settle
        // gives the replay time to switch.
        click(R.id.filter_raw_tv, 800)                             // raw -> bell
        assertTrue(a.findViewById<View>(R.id.filter_bell_tv).isShown)
        assertEquals(WaveReplayFragment.ReplayStyle.bell.ordinal, PrefsStore.getReplayFilter(a))
        click(R.id.speed_05_tv, 800)
        assertTrue(PrefsStore.isSpeed05Enabled(a))

        // Signal 1 is the wrong pick for this first problem and yields WrongAnswerDialog; signal 2
        // is then chosen and answered correctly.
        selectSignal(R.id.signal_1_tv)
        click(R.id.single_selec_tv)
        assertEquals(listOf(WrongAnswerDialog::class.java), dialogs())
        dismissDialogs()
        selectSignal(R.id.signal_2_tv)
        // The details dialog has no imported class here, so it is matched by simple name.
        click(R.id.soundfile_info_iv)
        assertEquals("SoundfileDetailsDialog", dialogs().single().simpleName)
        dismissDialogs()
        click(R.id.single_selec_tv)
        assertEquals(listOf(CorrectAnswerDialog::class.java), dialogs())
        dismissDialogs()                                          // -> next problem
        Screens.settle { texts().contains("Question 2 of 2") }
        dismissDialogs()
        // After the first correct answer, one problem of level 1 is stored as completed.
        assertEquals(1, PrefsStore.getCompletedProblems(a, email, "C2M2", "C2M2_L1"))

        // Previous and next move between problems without answering; next lands back on the second
        // problem, whose dialog is closed.
        click(R.id.bottom_bt_previous, 800)
        assertTrue(texts().contains("Question 1 of 2"))
        click(R.id.bottom_bt_next, 800)
        dismissDialogs()
        // The second problem asks for a label per signal through the multiple-select buttons. Each
        // label's dialog is closed, and labelling both signals finishes the level.
        click(R.id.mult_selec_1_tv); dismissDialogs()             // signal 1: normal
        Screens.settle(800)
        click(R.id.mult_selec_2_tv); dismissDialogs()             // signal 2: murmur
        Screens.settle { top() is ResultFragment }
        assertTrue(PrefsStore.isLevelCompleted(a, email, "C2M2", "C2M2_L1"))
        assertTrue(texts().contains(a.getString(R.string.Level_x_completed, 1)))

        // The result screen keeps its success sound in the private field mediaPlayer, read by
        // reflection; renaming that field breaks this test.
        val success = ResultFragment::class.java.getDeclaredField("mediaPlayer").apply { isAccessible = true }.get(top()) as MediaPlayer
        // With EMULATE, a call made in a wrong state behaves as on a device instead of throwing,
        // so only the final state decides the assertion.
        shadowOf(success).invalidStateBehavior = ShadowMediaPlayer.InvalidStateBehavior.EMULATE   // as a device
        click(R.id.bottom_bt)
        Screens.settle { top() is ModuleFragment }
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(success).state)   // released with the result
    }

    @Test @Config(shadows = [SeekRecorder::class])
    fun scrollingTheWaveSeeksTheTrackAnywhereInTheClip() {
        openModules("seek@example.org")
        // At 4000 frames per second, ten seconds is 40000 frames, so the 80000 bytes give two
        // bytes a frame. Six seconds is therefore frame 24000, the only value expected below.
        app.component.waveCache.put("heart_normal_01.wav", ByteArray(80000))   // ten seconds at 4 kHz
        openModule(4)
        openProblems(R.id.level_1_rl)
        // Clearing after the problem opens drops the seeks made while the screen set up, so only
        // the scroll is recorded.
        SeekRecorder.seeks.clear()
        val wave = a.findViewById<RecyclerView>(R.id.sound_rv)
        (wave.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(89, 0)   // bar 89 - 29 = 60: six seconds in
        Screens.settle(300)
        // Exactly one seek must come out of the scroll, landing at the frame for six seconds.
        assertEquals(listOf(24000), SeekRecorder.seeks)
    }

    @Test
    fun aTestIsScoredSyncedSharedAndItsWrongAnswersReviewedAndRetaken() {
        val email = "test@example.org"
        openModules(email)
        openModule(3)
        openProblems(R.id.testing_ll)
        // The test does not depend on problem order: it reads which question comes first and
        // answers each kind in the branches below.
        val pickOneFirst = texts().contains("Which recording has a murmur?")
        click(R.id.bottom_bt_next)   // nothing chosen yet: stays
        assertTrue(texts().contains("Question 1 of 2"))
        // one problem right, the other wrong
        if (pickOneFirst) { selectSignal(R.id.signal_1_tv); click(R.id.single_selec_tv) }
        else { click(R.id.mult_selec_1_tv); selectSignal(R.id.signal_2_tv); click(R.id.mult_selec_2_tv) }
        assertTrue(dialogs().isEmpty())   // a test gives no feedback
        click(R.id.bottom_bt_next, 800)
        dismissDialogs()
        if (!pickOneFirst) { selectSignal(R.id.signal_1_tv); click(R.id.single_selec_tv) }
        else { click(R.id.mult_selec_1_tv); selectSignal(R.id.signal_2_tv); click(R.id.mult_selec_2_tv) }
        click(R.id.bottom_bt_next)
        // Waits for the result screen and for the server progress bar to disappear, so the score
        // has been posted before the backend is queried.
        Screens.settle { top() is ResultFragment && !a.findViewById<View>(R.id.server_progress_pb).isShown }
        // One of two right shows as 50%, along with the message offering one incorrect answer.
        assertTrue(texts().containsAll(listOf("50%", a.getString(R.string.result_Review_incorrect_answer, 1))))
        assertEquals(1, PrefsStore.getTestCorrectCount(a, email, "C2M1"))
        // Reads the progress back from the backend directly, proving the test result was synced
        // under C2M1.
        assertTrue(serverProgress(email).contains("C2M1"))

        // Sharing starts an ACTION_SEND carrying a PNG image through a stream Uri.
        click(R.id.share_success_ll)
        val share = Screens.nextStarted()!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals("image/png", share.type)
        assertNotNull(share.getParcelableExtra<android.net.Uri>(Intent.EXTRA_STREAM))

        // Only the one incorrect question is offered again; next on it returns to the result
        // screen.
        click(R.id.review_tv)
        Screens.settle { top() is ProblemFragment }
        Screens.settle(800)
        assertTrue(texts().contains("Question 1 of 1"))
        click(R.id.bottom_bt_next)
        Screens.settle { top() is ResultFragment }

        click(R.id.bottom_bt)   // back to the module: retake only the wrong answer
        Screens.settle { top() is ModuleFragment }
        // Opening an already taken test asks through an AlertDialog; its neutral button leads to
        // retaking only the wrong answer.
        click(R.id.testing_ll)
        alert().getButton(DialogInterface.BUTTON_NEUTRAL).performClick()
        Screens.settle(300)
        Screens.settle { top() is ResultFragment }
        assertTrue(texts().contains(a.getString(R.string.result_Retake_incorrect_answer, 1)))
        click(R.id.review_tv)
        Screens.settle { top() is ProblemFragment && a.findViewById<View>(R.id.play_btn).isShown }
        dismissDialogs()
        if (pickOneFirst) { selectSignal(R.id.signal_2_tv); click(R.id.single_selec_tv) }
        else { click(R.id.mult_selec_1_tv); selectSignal(R.id.signal_2_tv); click(R.id.mult_selec_2_tv) }
        click(R.id.bottom_bt_next)
        Screens.settle { top() is ResultFragment && !a.findViewById<View>(R.id.server_progress_pb).isShown }
        // After the retake the score reads 100%; on failure the message prints every visible text.
        assertTrue(texts().toString(), texts().contains("100%"))
    }

    @Test
    fun backDuringATestAsksBeforeLeaving() {
        openModules("exit@example.org")
        openModule(3)
        openProblems(R.id.testing_ll)
        a.onBackPressed(); Screens.settle(300)
        // ExitTestDialog lives in the activity's own fragment manager, so it is found there.
        // single() also checks that one back press shows exactly one of them.
        val exit = a.supportFragmentManager.fragments.filterIsInstance<ExitTestDialog>().single()
        exit.dialog!!.findViewById<View>(R.id.button_1_tv).performClick()   // continue the test
        Screens.settle(300)
        assertTrue(top() is ProblemFragment)

        // still asked after the screen is recreated (the module chosen in the list is not opened again)
        a = screen.recreate().get()
        // The ?. covers the moment when the restored fragments have not yet inflated the button.
        Screens.settle { a.findViewById<View>(R.id.play_btn)?.isShown == true }
        assertTrue(top() is ProblemFragment)
        a.onBackPressed(); Screens.settle(300)
        // The second button leaves the test and returns to the module screen.
        a.supportFragmentManager.fragments.filterIsInstance<ExitTestDialog>().single()
            .dialog!!.findViewById<View>(R.id.button_2_tv).performClick()   // leave
        Screens.settle(300)
        assertTrue(top() is ModuleFragment)
    }

    @Test
    fun aSessionEventRefreshesTheListShownAgainAfterAModule() {
        val email = "refresh@example.org"
        openModules(email)
        PrefsStore.setLastLoggedEmail(a, email)   // as signing in stores it; the list reads progress under it
        openModule(3)
        // Back from the module returns to the list; the wait below also requires row 3 to be laid
        // out again.
        a.onBackPressed()
        Screens.settle { top() is ModuleListFragment && heartList().findViewHolderForAdapterPosition(3) != null }
        // A finished test with 1 right of 2 is written straight to preferences; the shown list
        // picks it up only when refreshed.
        PrefsStore.markTestCompleted(a, email, "C2M1", 2, 1, null)
        // Publishing a SessionEvent makes the shown list reload progress, so 50% appears without
        // leaving the screen.
        app.sessionManager.publish(SessionEvent()); Screens.settle(300)
        assertTrue(texts().contains("50%"))
    }

    private fun serverProgress(email: String): String {
        // A plain HTTP connection outside the app's own client reads what the backend stored.
        val c = URL(TestBackend.url + "/api/v2/progress").openConnection() as HttpURLConnection
        // The backend accepts this header form, naming the user by email; the reply is read whole
        // as text and only searched for a module id.
        c.setRequestProperty("Authorization", "stub-token:$email:1")
        return c.inputStream.bufferedReader().readText()
    }
}
