/*
 * Checks the app's progress, CE credit, module tier and licence rules through its real
 * repositories and stores against a local backend, without driving screens. The top-level await
 * bridges Rx streams to the test thread. It blocks on a worker thread while settle keeps the main
 * looper running, because results and sign-in callbacks post there and blocking that looper would
 * stall them. signIn builds on await to seed a user, sign in and hand the module repository its
 * token, which the repository calls below expect.
 */
package at.velvetix.emurmurprimer

import android.app.Activity
import app.ce.ui.CeCredits
import app.ce.ui.LicenseChecker
import app.util.ModuleAccess
import app.util.PrefsStore
import app.util.ProgressCalculator
import app.util.ProgressStore
import at.velvetix.emurmurprimer.data.enums.ModuleID
import at.velvetix.emurmurprimer.data.enums.Status
import at.velvetix.emurmurprimer.data.pojo.ProgressReadings_POJO
import at.velvetix.emurmurprimer.data.pojo.ProgressReviewList_POJO
import at.velvetix.emurmurprimer.data.pojo.Progress_POJO
import at.velvetix.emurmurprimer.data.pojo.User_POJO
import at.velvetix.emurmurprimer.paid.R
import com.google.firebase.auth.FirebaseAuth
import events.ClearSessionEvent
import io.reactivex.Observable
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
import quiz.QuizHelper
import retrofit2.HttpException
import server.BackendServer
import java.util.concurrent.atomic.AtomicReference

/** Runs [stream] off the main thread while the main looper works (results and sign-in callbacks post there): its first item, or its error thrown. */
fun <T> await(stream: Observable<T>): T {
    // The Result keeps success and failure apart, so an error inside the stream is rethrown on the
    // test thread by getOrThrow.
    val result = AtomicReference<Result<T>>()
    Thread { result.set(runCatching { stream.blockingFirst() }) }.start()
    // Waits at most ten seconds; if the stream has produced nothing by then, result.get() is null
    // and the !! fails.
    Screens.settle(10000) { result.get() != null }
    return result.get()!!.getOrThrow()
}

/** Seeds [email] on the backend, signs it in and gives the app its token, as the main screen's load does. */
fun signIn(email: String, role: String = "PremiumSubscription", licenceEnd: String = "2030-12-31") {
    val component = (RuntimeEnvironment.getApplication() as EMurmurPrimerApp).component
    BackendServer.addUser(email, role, licenceEnd)
    FirebaseAuth.getInstance().createUserWithEmailAndPassword(email, "secret1")
    // The token is awaited through the main looper because the sign-in callback delivers there.
    component.moduleRepository.token = await(component.authenticationState.getToken(false))
}

/** The rules the progress, CE, module and licence jobs rest on, against the replacement backend. */
@RunWith(RobolectricTestRunner::class)
class SessionRulesTest {

    companion object {
        @BeforeClass @JvmStatic
        fun backend() {
            TestBackend.start()
        }
    }

    /**
     * JUnit builds a new instance for every test, so this field always refers to the application
     * Robolectric created for that test.
     */
    private val app = RuntimeEnvironment.getApplication() as EMurmurPrimerApp
    private val component = app.component

    @After
    fun signOut() {
        FirebaseAuth.getInstance().signOut()
    }

    /**
     * Loads a single module file from the backend and returns the one module in the result.
     */
    private fun module(file: String) = await(component.moduleRepository.loadModules(arrayOf(file)))[0]

    @Test
    fun progressFromTheServerIsMergedIntoTheLocalOneAndCounted() {
        val email = "rules-progress@example.org"
        signIn(email)
        // this device: level 1 done, test 3 of 4
        PrefsStore.markProblemCompleted(app, email, "C1M2", "C1M2_L1", 1)
        PrefsStore.markTestCompleted(app, email, "C1M2", 4, 3, null)
        // another device, later: level 2 done, test 4 of 4
        val other = Progress_POJO(0.0, null, null, null)
        other.save_problem_completed_local("C1M2", "C1M2_L2", 1)
        other.save_test_completed_local("C1M2", 4, 4, null)
        // Raising the time stamp by 100 makes this record the newer one; the merge must adopt its
        // stamp, as checked below.
        other.timeStamp += 100
        assertTrue(await(component.userRepository.postProgress(other)))

        // checkProgress pulls the server record and merges it with the local one. Level 1 from
        // this device plus level 2 from the other give 100% completion, and the test score of 4 of
        // 4 wins over 3 of 4.
        assertTrue(await(component.userRepository.checkProgress(app, email)))
        val c1m2 = module("C1M2_module_breath_sounds.json")
        assertEquals(100, ProgressCalculator.completionPercent(app, email, c1m2))
        assertEquals(100, ProgressCalculator.testScorePercent(app, email, c1m2))
        // A delta of 0.0 requires the stored stamp to equal the server's exactly.
        assertEquals(other.timeStamp, PrefsStore.loadProgress(app, email).timeStamp, 0.0)
        // nothing stored for another user, also after a self-test result of theirs is saved
        ProgressStore.saveTestResult(app, "nobody@example.org", "C1M2", 3, ProgressReviewList_POJO())
        assertEquals(0, ProgressCalculator.completionPercent(app, "nobody@example.org", c1m2))
    }

    @Test
    fun ceCreditsAndQuizzesPassAt70PercentAndTheServerMakesThemClaimable() {
        val email = "rules-ce@example.org"
        signIn(email, "CeIntermediate")
        val auth = component.authenticationState
        for (id in listOf("C2M1", "C2M2")) {
            // Level 1 of both modules is done, so only the test scores separate them: 7 of 10 is
            // 70% and passes, 6 of 10 is 60% and fails.
            PrefsStore.markLevelCompleted(app, email, id, id + "_L1")
        }
        PrefsStore.markTestCompleted(app, email, "C2M1", 10, 7, null)
        PrefsStore.markTestCompleted(app, email, "C2M2", 10, 6, null)
        assertTrue(CeCredits.isModulePassed(auth, app, "C2M1"))
        assertFalse(CeCredits.isModulePassed(auth, app, "C2M2"))

        val key = intArrayOf(1, 2, 3, 0, 1, 2, 3, 0, 1, 2)
        // a low pre-quiz before the reading, then the post-quiz that counts
        fun answers(topic: String, right: Int) = ProgressReadings_POJO().apply {
            answerKey = key
            // Every pre-quiz answer is 9, which matches no key entry, so the pre-quiz scores
            // nothing.
            preQuizAnswers = IntArray(10) { 9 }
            // The first right answers copy the key and the rest are 9, so right is exactly the
            // number of correct post-quiz answers.
            postQuizAnswers = IntArray(10) { if (it < right) key[it] else 9 }
            ProgressStore.saveAnswer(auth, app, QuizHelper.getComponentIndex(topic), this, true)
            ProgressStore.saveAnswer(auth, app, QuizHelper.getComponentIndex(topic), this, false)
        }
        answers("BR_HEART_ID_1", 7)
        answers("BR_HEART_ID_2", 6)
        // 7 right gives 100 and 6 right gives 50, so getScore does not report the plain share of
        // right answers. A topic with nothing saved scores 0.
        assertEquals(100, QuizHelper.getScore("BR_HEART_ID_1", auth, app))
        assertEquals(50, QuizHelper.getScore("BR_HEART_ID_2", auth, app))
        assertEquals(0, QuizHelper.getScore("BR_HEART_ID_3", auth, app))
        for (topic in listOf("BR_HEART_ID_3", "BR_HEART_ID_4", "BR_HEART_ID_5")) answers(topic, 7)
        // With topic 2 still at 6 right, Background Reading is incomplete even though the other
        // four topics have 7; raising topic 2 to 7 completes it.
        assertFalse(ProgressStore.isModuleCompleted(auth, app, ModuleID.BackgroundReading))
        answers("BR_HEART_ID_2", 7)
        assertTrue(ProgressStore.isModuleCompleted(auth, app, ModuleID.BackgroundReading))

        // the scores the app sends decide the statuses the server returns
        val scores = CeCredits.getAllModuleStatuses(ProgressStore.getProgress(auth, app), auth, app)
        // getAllModuleStatuses turns local progress into one score per module; C2M1's 7 of 10
        // becomes 70.
        assertEquals(70, scores.first { it.moduleId == ModuleID.C2M1 }.score)
        // The backend answers those scores with a status per module: Eligible for the passed C2M1,
        // Available for C2M2 at 60%, and Locked for C1M2, which has no progress here.
        val statuses = await(component.userRepository.fetchModuleStatuses(scores))
        assertEquals(Status.Eligible, CeCredits.findModuleStatus(statuses, ModuleID.C2M1)!!.status)
        assertEquals(Status.Available, CeCredits.findModuleStatus(statuses, ModuleID.C2M2)!!.status)
        assertEquals(Status.Locked, CeCredits.findModuleStatus(statuses, ModuleID.C1M2)!!.status)
        assertEquals(4, CeCredits.getCreditCount(ModuleID.C2M1))
        // For the same count and status, the last argument chooses between the can-be-claimed
        // wording and the earn wording.
        assertEquals(app.getString(R.string.x_credits_can_be_claimed, 4),
            CeCredits.getCreditsStatusText(app, 4, Status.Eligible, true))
        assertEquals(app.getString(R.string.earn_s_CE_credits, 4),
            CeCredits.getCreditsStatusText(app, 4, Status.Eligible, false))
    }

    @Test
    fun eachServedModuleFallsInExactlyOneTier() {
        signIn("rules-tiers@example.org")
        val files = arrayOf("C1M1_introduction.json", "C1M2_module_breath_sounds.json", "C1M3_clicks_splits_s_arr.json",
            "C2M1_module_something_vs_nothing.json", "C2M2_module_the_odd_murmur_out.json", "C2M3_module_find_that_murmur.json",
            "C2M4_module_pathologic_or_innocent.json", "C2M5_module_pathological_innocent_or_absent.json",
            "C2M6_module_which_ones_which.json", "C3M1_module.json", "C4M1_module.json", "C4M2_module.json", "C4M3_module.json")
        // Each module's tier is the one check out of four that holds; single() fails if none holds
        // or more than one does.
        val tiers = await(component.moduleRepository.loadModules(files)).associate { m ->
            m.moduleUID to listOfNotNull("free".takeIf { ModuleAccess.isFree(m) },
                "intermediate1".takeIf { ModuleAccess.isIntermediate1(m) },
                "intermediate23".takeIf { ModuleAccess.isIntermediate23(m) },
                "advanced".takeIf { ModuleAccess.isAdvanced(m) }).single()
        }
        assertEquals(mapOf("C1M1" to "free", "C1M2" to "free", "C1M3" to "free", "C3M1" to "free",
            "C2M1" to "intermediate1", "C4M1" to "intermediate1",
            "C2M2" to "intermediate23", "C2M3" to "intermediate23", "C4M2" to "intermediate23", "C4M3" to "intermediate23",
            "C2M4" to "advanced", "C2M5" to "advanced", "C2M6" to "advanced"), tiers)
    }

    @Test
    fun anExpiredLicenceClearsTheSessionOnlyWhenTheProfileEndDateHasPassed() {
        val email = "rules-expired@example.org"
        signIn(email, licenceEnd = "2020-01-01")
        // A module request for a user whose licence end has passed is refused with HTTP 404; that
        // refusal is the input the checker is given.
        val refused = runCatching { module("C1M2_module_breath_sounds.json") }.exceptionOrNull() as HttpException
        assertEquals(404, refused.code())
        val events = ArrayList<Any>()
        // From here on, every event published on the session bus is recorded.
        app.sessionManager.observe().subscribe { events.add(it) }
        val activity = Robolectric.buildActivity(Activity::class.java).get()
        val user = component.userInfo
        // The profile fetched from the backend carries the past end date that the checker reads.
        user.setUser(await(component.userRepository.getUser(email)))

        // With a passed end date the checker returns true and publishes exactly one
        // ClearSessionEvent.
        assertTrue(LicenseChecker.handleExpiredLicenseError(refused, activity, user))
        assertTrue(events.single() is ClearSessionEvent)

        // a profile that still shows a licence to come keeps the session
        user.userPojo!!.LicenseEndDate = "2030-12-31T00:00:00Z"
        // The same 404 with a future end date in the profile returns false and publishes no second
        // event.
        assertFalse(LicenseChecker.handleExpiredLicenseError(refused, activity, user))
        assertEquals(1, events.size)
    }

    @Test
    fun aRefusedActivationEndsTheSignInAndStoresNoUser() {
        val email = "rules-activation@example.org"
        BackendServer.addUser(email, "Free", null, false)
        FirebaseAuth.getInstance().createUserWithEmailAndPassword(email, "secret1")
        // A profile whose RowKey does not match the signed-in account; loginAndSync with it ends
        // in HTTP 400.
        val stranger = User_POJO().also { it.RowKey = "not-the-id" }
        val refused = runCatching { await(component.userRepository.loginAndSync(app, email, "secret1", stranger)) }
        assertEquals(400, (refused.exceptionOrNull() as HttpException).code())
        // The refusal leaves userInfo without a stored profile.
        assertNull(component.userInfo.userPojo)
    }
}
