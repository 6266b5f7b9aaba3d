/*
 * Loads an evaluation form and submits the completed evaluation, reporting progress through
 * LiveData. On creation it reads stored progress, fetches module statuses, stores them on the
 * user, and then requests the form questions, keeping the first form returned. createSession needs
 * that form to be held already: it builds a CERequest and a QuestionSession starting at question
 * 0. selectQuestion moves through the session and publishes the chosen question. submitRequest
 * sends the request and maps the HTTP result to a status.
 */
package app.evaluation

import io.reactivex.disposables.Disposable
import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.ce.ui.CeCredits
import app.ce.ui.EventLiveData
import app.session.AuthenticationState
import app.session.BaseViewModel
import app.session.ModuleRepository
import app.session.UserInfo
import app.session.UserRepository
import app.util.ProgressStore
import at.velvetix.emurmurprimer.data.pojo.CEFormQuestion
import at.velvetix.emurmurprimer.data.pojo.CERequest
import at.velvetix.emurmurprimer.data.pojo.CEStatusClient_POJO
import at.velvetix.emurmurprimer.data.pojo.CmeUser
import at.velvetix.emurmurprimer.data.pojo.ModuleStatus_POJO
import at.velvetix.emurmurprimer.data.pojo.Progress_POJO
import at.velvetix.emurmurprimer.data.pojo.Question
import retrofit2.Response
import java.net.HttpURLConnection
import logging.AppLogger
import okhttp3.ResponseBody
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers
import state.LoginStatus
import io.reactivex.android.schedulers.AndroidSchedulers

class EvaluationViewModel(
    application: Application,
    private val repository: UserRepository,
    private val authentication: AuthenticationState,
    private val user: UserInfo,
    private val iPrimerServer: ModuleRepository
) : BaseViewModel(application) {

    /**
     * Set only through setFormQuestion, which the load's onNext calls. It stays null until a load
     * succeeds, and createSession does nothing while it is null.
     */
    private var formQuestion: CEFormQuestion? = null
    var session: QuestionSession? = null
        private set
    /**
     * This class only stores and returns this flag; none of its own methods read it.
     */
    private var canNavigate = true

    fun isCanNavigate() = canNavigate

    fun setCanNavigate(value: Boolean) {
        canNavigate = value
    }

    /**
     * Moves to LOADING on subscribe, then to SUCCESS or ERROR when the load ends.
     */
    val loadingState = MutableLiveData<LoginStatus>()
    val submitState = MutableLiveData<LoginStatus>()
    val toastMessage = MutableLiveData("")
    /**
     * Fires true when selectQuestion gets a null session or a negative index.
     */
    var invalidSessionEvent = EventLiveData<Boolean>()
        private set
    private val currentQuestionLiveData = MutableLiveData<Question>()

    /**
     * Loading starts as soon as the view model is built.
     */
    init {
        loadFormData()
    }

    /**
     * Used inside flatMap, so the question request starts only after the module statuses have
     * arrived and been stored on the user.
     */
    private fun storeModulesAndLoadForm(pojos: Array<ModuleStatus_POJO>) = this@EvaluationViewModel.run {
        user.setModuleStatuses(pojos)
        repository.getFormQuestions(arrayOf("CEEvaluation_en.json"))
    }

    /**
     * doOnSubscribe sits upstream of subscribeOn, so this runs on an io thread; that is why
     * postValue is used rather than setValue.
     */
    private fun showLoadingState(response: Disposable) {
        loadingState.postValue(LoginStatus.LOADING)
    }

    private fun showSubmitLoadingState(response: Disposable) {
        submitState.postValue(LoginStatus.LOADING)
    }

    fun loadFormData() {
        val baseContext = getApplication<Application>().baseContext
        val pojo: Progress_POJO = ProgressStore.getProgress(authentication, baseContext)
        val pojos: Array<CEStatusClient_POJO>? = CeCredits.getAllModuleStatuses(pojo, authentication, baseContext)
        disposables.add(repository
            .fetchModuleStatuses(pojos)
            .flatMap { storeModulesAndLoadForm(it) }
            .doOnSubscribe { showLoadingState(it) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableObserver<Array<CEFormQuestion>>() {
                override fun onComplete() {}
                override fun onNext(response: Array<CEFormQuestion>) {
                    // Only the first form in the returned array is kept.
                    this@EvaluationViewModel.setFormQuestion(response[0])
                    // setValue is allowed here because observeOn delivers results on the main
                    // thread.
                    loadingState.setValue(LoginStatus.SUCCESS)
                }
                // A failed load sets ERROR, which offers to try again.
                override fun onError(e: Throwable) {
                    loadingState.setValue(LoginStatus.ERROR)
                    AppLogger.instance.error(e.message)
                }
            }))
    }

    val currentQuestion: MutableLiveData<Question>
        get() = currentQuestionLiveData

    fun selectQuestion(questionSession: QuestionSession?, index: Int) {
        // With five questions, index 5 is ignored without any signal, while index -1 or a null
        // session fires invalidSessionEvent.
        if (questionSession != null && index >= 0) {
            if (questionSession.questions.size > index) {
                questionSession.currentQuestion = index
                val q = questionSession.questions[index]
                currentQuestionLiveData.setValue(q)
            }
        } else invalidSessionEvent.setValue(true)
    }

    /**
     * If no form is held, session keeps its previous value. If the form has no questions, session
     * is cleared.
     */
    fun createSession() {
        val form = formQuestion
        if (form != null) {
            val questions = form.questions
            if (questions != null && questions.isNotEmpty()) {
                val request = CERequest()
                request.cmeUser = CmeUser()
                request.evaluations = request.initEvaluations()
                val pojo = ProgressStore.getProgress(authentication, getApplication<Application>())
                val pojos = CeCredits.getAllModuleStatuses(pojo, authentication, getApplication<Application>())

                // modules stays null when no module statuses are returned.
                request.modules = pojos?.toList()
                session = QuestionSession(form.questions, 0, request)
                // Publishes the first question so observers see it straight away.
                selectQuestion(session, 0)
            } else {
                session = null
            }
        }
    }

    fun submitRequest(cerequestPojo: CERequest) {
        disposables.add(repository
            .submitRequest(cerequestPojo)
            .doOnSubscribe { showSubmitLoadingState(it) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableObserver<Response<ResponseBody>>() {
                override fun onComplete() {}
                override fun onNext(response: Response<ResponseBody>) {
                    // Both 200 and 201 count as success, while any other code, such as 400, gives
                    // ERROR. Transport failures reach onError instead.
                    if (response.code() == HttpURLConnection.HTTP_OK) {
                        submitState.setValue(LoginStatus.SUCCESS)
                    } else if (response.code() == HttpURLConnection.HTTP_CREATED) {
                        submitState.setValue(LoginStatus.SUCCESS)
                    } else {
                        submitState.setValue(LoginStatus.ERROR)
                    }
                }
                override fun onError(e: Throwable) {
                    submitState.setValue(LoginStatus.ERROR)
                    AppLogger.instance.error(e.message)
                }
            }))
    }

    fun setFormQuestion(q: CEFormQuestion?) {
        this.formQuestion = q
    }

    /**
     * Holds the questions, the index of the question being shown, and the request that is later
     * passed to submitRequest.
     */
    class QuestionSession(
        val questions: List<Question>,
        var currentQuestion: Int,
        val cerequestPojo: CERequest
    )
}
