/*
 * The tests run against a local backend started once per class and the app's real dependency
 * component, so the repositories and services are the ones the app builds. Each test signs in when
 * it needs to and is signed out afterwards, leaving the next test with nobody signed in. refusal
 * runs a call that is expected to fail and returns its HttpException.
 */
package at.velvetix.emurmurprimer

import app.api.ApiClient
import app.api.ApiErrorParser
import app.api.HttpErrorMessages
import app.api.UrlApiClient
import at.velvetix.emurmurprimer.data.pojo.UserGet_POJO
import at.velvetix.emurmurprimer.data.pojo.Progress_POJO
import at.velvetix.emurmurprimer.paid.R
import at.velvetix.emurmurprimer.state.ProblemIdentifyEach
import at.velvetix.emurmurprimer.state.ProblemPickOne
import com.google.firebase.auth.FirebaseAuth
import network.ContentService
import network.UserService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.HttpException
import server.BackendServer

/** The rules the app's server calls rest on: problem JSON, error bodies and messages, the token refresh. */
@RunWith(RobolectricTestRunner::class)
class ApiRulesTest {

    companion object {
        @BeforeClass @JvmStatic
        fun backend() {
            TestBackend.start()
        }
    }

    private val app = RuntimeEnvironment.getApplication() as EMurmurPrimerApp
    private val component = app.component

    @After
    fun signOut() {
        FirebaseAuth.getInstance().signOut()
    }

    /**
     * If the call succeeds, casting null throws, so a call that is not refused fails the test.
     */
    private fun refusal(call: () -> Any?) = runCatching { call() }.exceptionOrNull() as HttpException

    @Test
    fun problemsOfBothKindsAreReadAsTheirOwnClasses() {
        signIn("rules-problems@example.org")
        // The results come back in the order of the file names, each as the class that matches its
        // problem kind.
        val problems = await(component.moduleRepository.getProblems(arrayOf("heart_pick_one_01.json", "lung_identify_each_01.json")))
        val pickOne = problems[0] as ProblemPickOne
        // A pick-one problem has exactly one correct choice, and all of its sounds are .wav files.
        assertEquals(1, pickOne.choicepickone.count { it.isCorrect })
        assertTrue(pickOne.choicepickone.all { it.soundfile.name.endsWith(".wav") })
        val identifyEach = problems[1] as ProblemIdentifyEach
        assertTrue(identifyEach.choiceidentifyeach.all { each -> each.choice.count { it.isCorrect } == 1 })
    }

    @Test
    fun errorBodiesGiveTheirReturnCodesAndMessages() {
        val repository = component.userRepository
        // An unknown e-mail gives 404, which the message helper maps to the account-does-not-exist
        // text.
        val unknown = refusal { await(repository.getUser("nobody@example.org")) }
        assertEquals(404, unknown.code())
        assertEquals(app.getString(R.string.login_Account_does_not_exist), HttpErrorMessages.errorMessage(app, unknown))

        BackendServer.addUser("rules-activate@example.org", "Free", null, false)
        val wrongId = refusal { await(repository.activateUser("rules-activate@example.org", "not-the-id")) }
        // The app-specific code 1001 is read from the error body, and the message falls back to a
        // generic text that quotes that code.
        assertEquals(1001, ApiErrorParser.parseReturnCode(wrongId.response()))
        assertEquals("An error occurred (1001). Please try again.", HttpErrorMessages.errorMessage(app, wrongId))

        // nobody signed in: a refused token is not refreshed and the refusal reaches the caller
        component.moduleRepository.token = "stale"
        val noToken = refusal { await(component.moduleRepository.loadModules(arrayOf("C1M1_introduction.json"))) }
        assertEquals(401, noToken.code())
        // This 401 carries code 1002 and is shown as the server-unreachable text, not as a sign-in
        // message.
        assertEquals(1002, ApiErrorParser.parseReturnCode(noToken.response()))
        assertEquals(app.getString(R.string.login_server_could_not_be_reached), HttpErrorMessages.errorMessage(app, noToken))
    }

    @Test
    fun aRefusedTokenIsRefreshedAndTheCallRetried() {
        val email = "rules-refresh@example.org"
        signIn(email)
        val tokens = component.moduleRepository
        // tokens go stale again and again over a long session: each refusal gets a fresh one
        for (time in 1..4) {
            tokens.token = "stale"
            // time runs from 1 to 4, so 1231.0 up to 1234.0 are posted, each one after the token
            // was spoilt again on the line above.
            assertTrue(await(component.userRepository.postProgress(Progress_POJO(1230.0 + time, null, null, null))))
            // The replaced token is one the backend issued for this e-mail.
            assertTrue(tokens.token.startsWith("stub-token:$email:"))
        }
        // Reading the progress back with the latest token shows that the last value, 1234, reached
        // the server.
        val stored = await(component.formService.getProgress(tokens.token, "2"))
        assertTrue(stored.body()!!.string().contains("1234"))
    }

    @Test
    fun onlyServicesMadeWithTokenRefreshRefreshARefusedToken() {
        val email = "rules-services@example.org"
        signIn(email)
        val tokens = component.moduleRepository
        val token = tokens.token
        // made after the app's own services, which refresh theirs
        val users = ApiClient.createService(UserService::class.java, tokens, false)
        // Both services are built with false as the last argument. A stale token then gets a plain
        // 401 Response, and the shared token stays unchanged.
        val content = UrlApiClient.createService(TestBackend.url, ContentService::class.java, tokens, false)
        assertEquals(401, await(users.deleteUser(UserGet_POJO().also { it.email = email }, "stale", "2")).code())
        assertEquals(401, await(content.uploadProgress(Progress_POJO(1.0, null, null, null), "stale", "2")).code())
        assertEquals(token, tokens.token)
    }
}
