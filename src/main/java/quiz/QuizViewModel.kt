/*
 * Runs one quiz session for the selected topic. Construction starts loading a question set for
 * every content file on an IO thread; quizState goes to LOADING on subscribe and to SUCCESS once
 * the sets are stored. After setTopic, startQuiz picks the set at the topic's component index,
 * builds a fresh progress record holding the answer key, and publishes the first question through
 * currentQuestion. Each setQuizAnswer call writes into the pre- or post-quiz answer array and
 * advances; after the last question, submitQuiz hands the progress to ProgressStore. The done and
 * active flags are only stored and returned.
 */
package quiz

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.api.TopicCatalog
import state.LoginStatus
import logging.AppLogger
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.observers.DisposableObserver
import app.session.AuthenticationState
import app.session.BaseViewModel
import app.session.ModuleRepository
import app.session.UserInfo
import app.session.UserRepository
import app.util.ProgressStore
import at.velvetix.emurmurprimer.data.pojo.ProgressReadings_POJO
import at.velvetix.emurmurprimer.data.pojo.QuizQuestion_POJO
import at.velvetix.emurmurprimer.data.pojo.QuizQuestions_POJO
import at.velvetix.emurmurprimer.state.Topic
import java.util.Arrays

class QuizViewModel(application: Application, private val repository: UserRepository, private val authentication: AuthenticationState, private val user: UserInfo, private val iPrimerServer: ModuleRepository) : BaseViewModel(application) {
    /**
     * Stays null until the load delivers; startQuiz does nothing while it is null.
     */
    private var quizQuestions: Array<QuizQuestions_POJO>? = null
    val quizState: MutableLiveData<LoginStatus> = MutableLiveData()
    var topic: Topic = Topic()
        private set
    /**
     * Null until startQuiz finds a question set; each successful start replaces the previous
     * session.
     */
    var currentQuiz: QuizState? = null
        private set
    val currentQuestion: MutableLiveData<QuizQuestion_POJO> = MutableLiveData()
    private var preQuizDone: Boolean = false
    private var postQuizDone: Boolean = false
    private var active: Boolean = true

    init {
        // Loading begins as soon as the view model is constructed, before any topic is set.
        loadQuizzes()
    }

    fun setActive(active: Boolean) {
        this.active = active
    }

    fun setTopic(topic: Topic) {
        this.topic = topic
    }

    fun loadQuizzes() {
        val names: Array<String> = TopicCatalog.contentFileNames()
        // doOnSubscribe posts LOADING, the request runs on the IO scheduler, and results arrive on
        // the main thread. The subscription is kept in the base class's disposables.
        disposables.add(iPrimerServer.getQuizQuestions(names)
            .doOnSubscribe { subscription: Disposable -> this.showLoading(subscription) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableObserver<Array<QuizQuestions_POJO>>() {
                override fun onComplete() {
                }

                override fun onNext(response: Array<QuizQuestions_POJO>) {
                    setQuestions(response)
                    this@QuizViewModel.quizState.postValue(LoginStatus.SUCCESS)
                }

                // Errors are only logged, so quizState stays at LOADING and quizQuestions stays
                // null.
                override fun onError(e: Throwable) {
                    AppLogger.error(e.message)
                }
            }))
    }

    fun setQuestions(q: Array<QuizQuestions_POJO>?) {
        quizQuestions = q
    }

    fun setPreQuizDone(preQuizDone: Boolean) {
        this.preQuizDone = preQuizDone
    }

    fun setPostQuizDone(postQuizDone: Boolean) {
        this.postQuizDone = postQuizDone
    }

    fun startQuiz(isPreQuiz: Boolean) {
        val index: Int = QuizHelper.getComponentIndex(this.topic.dataID)
        // The set count must exceed the index. For example, BR_LUNG_ID_4 maps to 8 and needs at
        // least nine sets. Otherwise currentQuiz keeps its earlier value.
        if ((if (quizQuestions == null) 0 else quizQuestions!!.size) > index) {
            val currentQuiz: QuizQuestions_POJO = quizQuestions!![index]
            val progress: ProgressReadings_POJO = buildProgress(currentQuiz, index)
            this.currentQuiz = QuizState(isPreQuiz, currentQuiz, progress, 0)
            loadQuestion(this.currentQuiz!!, 0)
        }
    }

    private fun showLoading(subscription: Disposable?) {
        quizState.postValue(LoginStatus.LOADING)
    }

    fun isPreQuizDone(): Boolean = preQuizDone

    fun isPostQuizDone(): Boolean = postQuizDone

    fun isActive(): Boolean = active

    private fun loadQuestion(state: QuizState, index: Int) {
        // An index past the last question changes neither the stored index nor the published
        // question.
        if (state.getQuestions().questions.size > index) {
            state.setCurrentIndex(index)
            val question: QuizQuestion_POJO? = state.getQuestions().questions[index]
            if (question != null) {
                // postValue delivers the question to observers on the main thread, not
                // synchronously.
                currentQuestion.postValue(question)
            }
        }
    }

    fun submitQuiz(state: QuizState?) {
        if (state != null) {
            // Saves under the current topic's component index and passes the session's pre-quiz
            // flag along with the progress.
            ProgressStore.saveAnswer(this.authentication, this.getApplication<Application>(), QuizHelper.getComponentIndex(this.topic.dataID), state.getProgress(), state.isPreQuiz())
        }
    }

    // Stores the answer for the current question and moves on; returns true once the last question was answered.
    fun setQuizAnswer(ans: Int): Boolean {
        if (currentQuiz != null) {
            val index: Int = currentQuiz!!.getCurrentIndex()
            var finished: Boolean = false
            // The session's mode chooses the answer array. An index outside that array drops the
            // answer silently but still advances.
            if (if (currentQuiz == null) false else currentQuiz!!.isPreQuiz()) {
                if ((currentQuiz?.getProgress()?.preQuizAnswers?.size ?: 0) > index) {
                    currentQuiz!!.getProgress().preQuizAnswers[index] = ans
                }
            } else if (currentQuiz != null && !currentQuiz!!.isPreQuiz() && (currentQuiz?.getProgress()?.postQuizAnswers?.size ?: 0) > index) {
                currentQuiz!!.getProgress().postQuizAnswers[index] = ans
            }
            // The end is found from the answer key length, which buildProgress sets to the
            // question count. With five questions, an answer at index 3 loads index 4; an answer
            // at index 4 fails 5 < 5, so the quiz is submitted and the method returns true.
            if (index + 1 < currentQuiz?.getProgress()?.answerKey?.size ?: 0) {
                loadQuestion(currentQuiz!!, currentQuiz!!.getCurrentIndex() + 1)
                finished = false
            } else {
                submitQuiz(currentQuiz)
                finished = true
            }
            AppLogger.debug("setQuizAnswer answerKey: " + Arrays.toString(currentQuiz?.getProgress()?.answerKey))
            return finished
        }
        return false
    }

    /**
     * Holds one session. Mode, question set and progress are fixed at construction, and only the
     * current index moves. setQuizAnswer mutates the progress arrays in place.
     */
    class QuizState {
        private var currentIndex: Int = 0
        private val preQuiz: Boolean
        private val questions: QuizQuestions_POJO
        private val progress: ProgressReadings_POJO

        constructor(isPreQuiz: Boolean, questions: QuizQuestions_POJO, questionAnswer: ProgressReadings_POJO, currentQuizQuestion: Int) {
            this.preQuiz = isPreQuiz
            this.questions = questions
            this.progress = questionAnswer
            this.currentIndex = currentQuizQuestion
        }

        fun getCurrentIndex(): Int = currentIndex

        fun getProgress(): ProgressReadings_POJO = progress

        fun getQuestions(): QuizQuestions_POJO = questions

        fun isPreQuiz(): Boolean = preQuiz

        fun setCurrentIndex(currentIndex: Int) {
            this.currentIndex = currentIndex
        }
    }

    /**
     * Creates three arrays of the same length, one slot per question. The two answer arrays start
     * zero-filled, and the key copies each question's answer. chapterNumber records the component
     * index.
     */
    private fun buildProgress(q: QuizQuestions_POJO, componentOffset: Int): ProgressReadings_POJO {
        val progress: ProgressReadings_POJO = ProgressReadings_POJO()
        progress.chapterNumber = componentOffset
        progress.answerKey = IntArray(q.questions.size)
        progress.postQuizAnswers = IntArray(q.questions.size)
        progress.preQuizAnswers = IntArray(q.questions.size)
        for (i in 0 until q.questions.size) {
            val question: QuizQuestion_POJO = q.questions[i]
            progress.answerKey[i] = question.answer
        }
        return progress
    }
}
