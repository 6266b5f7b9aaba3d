/*
 * Shows the result card after a problem group ends, using the ProblemGroupProperties held in an
 * activity-scoped ResultViewModel. onCreateView inflates the binding, wires four text views as
 * buttons and binds the result; onResume binds again and retries a pending progress upload.
 * Uploading sets the saving view state, then the saved or error one. Retake or review either
 * republishes the group as it is or first fetches the wrong-answer problems from the api, then
 * sends the group as JSON inside a SaveTopicEvent. Network subscriptions are kept in one
 * CompositeDisposable, which is cleared on pause and disposed on destroy.
 */
package app.modules

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.core.content.FileProvider
import androidx.core.view.drawToBitmap
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider

import app.ce.ui.CeCredits
import app.ce.ui.LicenseChecker
import app.databinding.ResultCardBinding
import app.util.PrefsStore

import at.velvetix.emurmurprimer.EMurmurPrimerApp
import at.velvetix.emurmurprimer.ModulesActivity
import at.velvetix.emurmurprimer.data.pojo.ProgressWrongAnswers_POJO
import at.velvetix.emurmurprimer.data.pojo.Progress_POJO
import at.velvetix.emurmurprimer.fragment.ProblemFragment
import at.velvetix.emurmurprimer.paid.R
import at.velvetix.emurmurprimer.state.Problem
import at.velvetix.emurmurprimer.state.ProblemDeserializer
import at.velvetix.emurmurprimer.state.ProblemGroupProperties
import at.velvetix.emurmurprimer.state.ProblemIdentifyEach
import at.velvetix.emurmurprimer.state.ProblemPickOne
import at.velvetix.emurmurprimer.state.Topic

import com.google.firebase.crashlytics.FirebaseCrashlytics

import events.ClearSessionEvent
import events.SaveTopicEvent

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.ArrayList

import retrofit2.HttpException

import thresholds.BaseFragment

import viewmodels.ResultViewModel
import io.reactivex.disposables.CompositeDisposable
import com.google.gson.GsonBuilder
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableObserver
import retrofit2.Response
import okhttp3.ResponseBody
import timber.log.Timber
import java.net.HttpURLConnection

class ResultFragment : BaseFragment() {
    /**
     * Created in onCreate, cleared in onPause and disposed in onDestroy; saveProgress uses !! on
     * it, so it relies on onCreate having run.
     */
    private var disposables: CompositeDisposable? = null

    /**
     * Set in onCreateView; the view-state methods use safe calls, so they do nothing while it is
     * null.
     */
    private var binding: ResultCardBinding? = null
    /**
     * Stays null if MediaPlayer.create fails, in which case playSound does nothing.
     */
    private var mediaPlayer: MediaPlayer? = null
    /**
     * Taken from the activity's ViewModelProvider, so this fragment shares the instance with the
     * host activity.
     */
    private var viewModel: ResultViewModel? = null

    /**
     * The retake flag is true only when the current mode is RETAKE; any other mode takes the
     * review path in startReview.
     */
    private fun onRetakeClick(view: View) {
        viewModel?.propertiesRef?.get()?.also { problems ->
            startReview(problems.problemMode == ProblemFragment.ProblemMode.RETAKE, problems)
        }
    }

    private fun onShareClick(view: View) {
        shareResultImage()
    }

    /**
     * The Gson instance registers ProblemDeserializer for Problem; the group's JSON goes in the
     * Topic's dataID with viewType PROBLEM and is published through the application's
     * sessionManager.
     */
    private fun publishProblemGroup(problems: ProblemGroupProperties) {
        val gson = GsonBuilder()
                .registerTypeAdapter(Problem::class.java, ProblemDeserializer())
                .create()
        val json = gson.toJson(problems)
        val saveTopicEvent = Topic().also { event ->
            event.viewType = Topic.PROBLEM
            event.dataID = json
        }
        (requireActivity().application as EMurmurPrimerApp).sessionManager.publish(SaveTopicEvent(saveTopicEvent))
    }

    /**
     * requireActivity throws if the fragment is detached before any drawing is done. drawToBitmap
     * needs scoreMainLl to be laid out, and a failed save returns from the lambda only, so no
     * intent is sent.
     */
    private fun shareResultImage() {
        requireActivity()
        binding?.scoreMainLl
                ?.drawToBitmap()
                ?.also { bitmap ->
                    val sendIntent = Intent()
                    sendIntent.action = Intent.ACTION_SEND
                    // Lets the receiving app read the FileProvider URI; assigning flags replaces
                    // any earlier flags on the intent.
                    sendIntent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                    val contentUri: Uri = saveBitmapToUri(requireContext(), bitmap) ?: return@also
                    sendIntent.type = "image/png"
                    sendIntent.putExtra(Intent.EXTRA_STREAM, contentUri)
                    requireContext().startActivity(sendIntent)
                }
    }

    /**
     * Each state method sets the same three views; INVISIBLE keeps resultLayout's space, and
     * endText (the sync retry button) is visible only in the error state.
     */
    protected fun showSavingState() {
        binding?.apply {
            progressBar.visibility = View.VISIBLE
            resultLayout.visibility = View.INVISIBLE
            endText.visibility = View.GONE
        }
    }

    protected fun showSavedState() {
        binding?.apply {
            progressBar.visibility = View.GONE
            resultLayout.visibility = View.VISIBLE
            endText.visibility = View.GONE
        }
    }

    protected fun showErrorState() {
        binding?.apply {
            progressBar.visibility = View.GONE
            resultLayout.visibility = View.INVISIBLE
            endText.visibility = View.VISIBLE
        }
    }

    /**
     * Shows the saving state before the request is built; the upload runs on the io scheduler and
     * its result is handled on the main thread.
     */
    private fun saveProgress(progress: Progress_POJO) {
        showSavingState()
        disposables!!.add(
                api.uploadProgress(progress)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(object : DisposableObserver<Response<ResponseBody>>() {
                            override fun onComplete() {}
                            override fun onNext(response: Response<ResponseBody>) {
                                // Only HTTP 200 counts as saved; any other code, such as 204,
                                // shows the error state.
                                if (response.code() == HttpURLConnection.HTTP_OK) {
                                    if (activity != null) {
                                        Toast.makeText(activity,
                                                getString(R.string.toast_process_saved),
                                                Toast.LENGTH_LONG).show()
                                    }
                                    showSavedState()
                                    // isSyncPending is cleared only here, so a failed or
                                    // unfinished upload is retried by onResume.
                                    viewModel?.apply {
                                        isSyncPending = false
                                    }
                                } else {
                                    if (activity != null) {
                                        Toast.makeText(activity,
                                                getString(R.string.toast_process_save_error),
                                                Toast.LENGTH_LONG).show()
                                    }
                                    showErrorState()
                                }
                            }

                            // Transport or parsing failures get the same toast and error state,
                            // and isSyncPending keeps its value.
                            override fun onError(e: Throwable) {
                                if (activity != null) {
                                    Toast.makeText(activity,
                                            getString(R.string.toast_process_save_error),
                                            Toast.LENGTH_LONG).show()
                                }
                                showErrorState()
                            }
                        }))
    }

    private fun bindResult(properties: ProblemGroupProperties) {
        // The id is the auth userId when a current user exists; otherwise it is empty and falls
        // back to the last logged email, which keys the per-user test counts read below.
        val uid: String
        if (getiAuthentication().currentUser != null) {
            uid = getiAuthentication().userId.orEmpty()
        } else {
            uid = ""
        }
        val userUID = if (uid.isEmpty()) {
            PrefsStore.getLastLoggedEmail(context)
        } else {
            uid
        }

        // REVIEW counts as testing but not as retake; a mode in none of these lists binds nothing.
        val isTrainingMode = when (properties.problemMode) {
            ProblemFragment.ProblemMode.TRAINING -> true
            else -> false
        }

        val isTestingMode = when (properties.problemMode) {
            ProblemFragment.ProblemMode.TESTING,
            ProblemFragment.ProblemMode.RETAKE,
            ProblemFragment.ProblemMode.REVIEW,
                -> true
            else -> false
        }

        val isRetakeMode = when (properties.problemMode) {
            ProblemFragment.ProblemMode.RETAKE -> true
            else -> false
        }

        val isAccredited = CeCredits.isModulePassed(getiAuthentication(), context, properties.currentModuleUID)

        val bindings = binding
        if (properties.problemMode != null) {
            // The training branch checks bindings for null, while the testing branch below relies
            // on !!.
            if (bindings != null && isTrainingMode) {
                bindings.scoreText.text = getString(R.string.Heart_lung_auscultation_training)
                bindings.subtitleText.text = viewModel?.module?.moduleName ?: ""
                // Credits are shown only when logged in, accredited and the module UID is
                // non-empty; parseModuleId is assumed to return a value for such a UID.
                val summaryText = if (sessionManager.isLoggedIn && isAccredited) {
                    val moduleUID = properties.currentModuleUID
                    if (moduleUID.isNotEmpty()) {
                        val moduleId = CeCredits.parseModuleId(moduleUID)!!
                        val credits = CeCredits.getCreditCount(moduleId)
                        getString(R.string.D_CE_credits_earned, credits)
                    } else {
                        getString(R.string.Level_x_completed, properties.currentLevel)
                    }
                } else {
                    getString(R.string.Level_x_completed, properties.currentLevel)
                }
                bindings.summaryText.text = summaryText
                // labelText gets the total choice count over all problems, statusText the problem
                // count, or "0" when the list is null.
                bindings.labelText.text = countChoices(properties).toString()
                bindings.statusText.text = properties.problems?.size?.toString() ?: "0"
                // Plays on each training bind, and bindResult runs from both onCreateView and
                // onResume.
                playSound()
            } else if (isTestingMode) {
                bindings!!.scoreText.text = getString(R.string.Heart_lung_auscultation_training)
                bindings.subtitleText.text = properties.productLabel
                val summaryText = if (sessionManager.isLoggedIn && isAccredited) {
                    val moduleUID = properties.currentModuleUID
                    if (moduleUID.isNotEmpty()) {
                        val moduleId = CeCredits.parseModuleId(moduleUID)!!
                        val credits = CeCredits.getCreditCount(moduleId)
                        getString(R.string.D_CE_credits_earned, credits)
                    } else {
                        getString(R.string.Self_testing_completed)
                    }
                } else {
                    getString(R.string.Self_testing_completed)
                }
                bindings.summaryText.text = summaryText
                // Counts come from PrefsStore for this user and module, not from properties.
                val correct = PrefsStore.getTestCorrectCount(context,
                    userUID, properties.currentModuleUID)
                val total = PrefsStore.getTestProblemCount(context,
                    userUID, properties.currentModuleUID)
                bindings.labelText.text = countChoices(properties).toString()
                bindings.statusText.text = total.toString()
                if (total != 0) {
                    // Integer percentage truncated toward zero: 7 correct of 9 gives 700 / 9 =
                    // 77.7, shown as "77%". With a total of 0 the caption and actionsLayout keep
                    // their layout values.
                    bindings.captionText.text = "${(correct * 100f / total).toInt()}%"
                    bindings.actionsLayout.visibility = View.VISIBLE
                }

                // In retake mode the count is the size of the retake files list (0 when null);
                // otherwise it is the number of stored wrong answers.
                var incorrectN = properties.testWrongAnswers.size
                if (isRetakeMode) {
                    incorrectN = properties.getmProblemsFilesRetake()?.size ?: 0
                }
                Timber.e("ResultFragment incorrectN: $incorrectN")

                if (incorrectN > 0) {
                    // A count of exactly 1 picks the singular string; larger counts pick the
                    // plural one.
                    if (incorrectN == 1) {
                        if (isRetakeMode) {
                            bindings.rankText.text =
                                    getString(R.string.result_Retake_incorrect_answer, incorrectN)
                        } else {
                            bindings.rankText.text =
                                    getString(R.string.result_Review_incorrect_answer, incorrectN)
                        }
                    } else {
                        if (isRetakeMode) {
                            bindings.rankText.text =
                                    getString(R.string.result_Retake_incorrect_answers, incorrectN)
                        } else {
                            bindings.rankText.text =
                                    getString(R.string.result_Review_incorrect_answers, incorrectN)
                        }
                    }
                    bindings.rankText.visibility = View.VISIBLE
                } else {
                    // rankText is also the retake/review button, so with no wrong answers that
                    // action is hidden.
                    bindings.rankText.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Adds choice counts by matching each problem's type string to a class simple name; other
     * types add 0. Example: an identify-each problem with 4 choices and a pick-one with 3 gives 7.
     * Null properties give 0.
     */
    private fun countChoices(properties: ProblemGroupProperties?): Int {
        var choiceN = 0
        properties?.apply {
            problems.forEach { problem ->
                choiceN += if (problem.type == ProblemIdentifyEach::class.java.simpleName) {
                    (problem as ProblemIdentifyEach).choiceidentifyeach.size
                } else if (problem.type == ProblemPickOne::class.java.simpleName) {
                    (problem as ProblemPickOne).choicepickone.size
                } else {
                    0
                }
            }
        }
        return choiceN
    }

    private fun syncProgress() {
        // Does nothing without an access token; the user id is resolved the same way as in
        // bindResult.
        if (getiAuthentication()?.accessToken != null) {
            val uid: String
            if (getiAuthentication()?.currentUser != null) {
                uid = getiAuthentication()?.userId.orEmpty()
            } else {
                uid = ""
            }
            val userUID = if (uid.isEmpty()) {
                PrefsStore.getLastLoggedEmail(context)
            } else {
                uid
            }
            try {
                // Uploads only when locally stored progress exists and the user id is non-empty;
                // exceptions raised while loading or starting the upload are sent to Crashlytics.
                val progress = PrefsStore.loadProgress(context, userUID)
                if (progress != null) {
                    if (!userUID.isNullOrEmpty()) {
                        saveProgress(progress)
                    }
                }
            } catch (ex: Exception) {
                FirebaseCrashlytics.getInstance().recordException(ex)
            }
        }
    }

    private fun saveBitmapToUri(context: Context, bitmap: Bitmap): Uri? {
        // Each share writes a new timestamped PNG under filesDir. A failed write is logged, and
        // no URI is returned, so nothing is shared.
        val cachePath = File(context.applicationContext.filesDir, context.getString(R.string.Littmann_Learning_score) + System.currentTimeMillis() + ".png")
        try {
            FileOutputStream(cachePath).use { stream ->
                if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)) throw IOException("PNG not written")
                stream.flush()
            }
        } catch (e: Exception) {
            Timber.e(ResultFragment::class.java.simpleName, "Error writing bitmap", e)
            return null
        }
        // The authority string must match a FileProvider declared by the app whose paths cover
        // filesDir; FileProvider rejects files outside them.
        return FileProvider.getUriForFile(context, "at.velvetix.emurmurprimer.paid", cachePath)
    }

    private fun onSyncClick(view: View) {
        syncProgress()
    }

    private fun onModulesClick(view: View) {
        goToModules()
    }

    /**
     * Exceptions from start, for example from a player in a bad state, are ignored.
     */
    fun playSound() {
        if (mediaPlayer != null) {
            try {
                mediaPlayer!!.start()
            } catch (e: Exception) {
            }
        }
    }

    /**
     * A retake with both retake lists non-empty republishes the group as it is, with no network
     * call.
     */
    fun startReview(isRetakeAction: Boolean, properties: ProblemGroupProperties) {
        // set up retake problemGroup
        if (isRetakeAction && properties.getmProblemsRetake().isNotEmpty()
                && properties.getmProblemsFilesRetake().isNotEmpty()) {
            publishProblemGroup(properties)
            return
        }
        // Otherwise the wrong answers' problem UIDs are requested from the api, and the response
        // is handled on the main thread.
        val problems = properties.testWrongAnswers
        val problemIds = extractProblemIds(problems).toTypedArray()
        disposables?.add(
                api.getProblems(problemIds)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(object : DisposableObserver<Array<Problem>>() {
                            override fun onComplete() {
                            }

                            override fun onNext(problemsArr: Array<Problem>) {
                                try {
                                    val problemList = ArrayList(problemsArr.asList())
                                    // Replaces the group's problems with the fetched ones and
                                    // switches it to REVIEW, which changes the same properties
                                    // object held by the view model, then publishes it.
                                    properties.setNewProblems(problemIds.toList(), problemList)
                                    properties.problemMode = ProblemFragment.ProblemMode.REVIEW
                                    publishProblemGroup(properties)
                                } catch (e: Exception) {
                                    Timber.e(
                                            "getiPrimerServer().getJSONArray(problemList) onError$e")
                                }
                            }

                            override fun onError(e: Throwable) {
                                if (e is HttpException) {
                                    // A 401 publishes ClearSessionEvent to end the session; every
                                    // HttpException is also passed to LicenseChecker.
                                    if (e.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                                        if (activity != null) {
                                            (activity!!.application as EMurmurPrimerApp).sessionManager.publish(ClearSessionEvent())
                                        }
                                    }
                                    LicenseChecker.handleExpiredLicenseError(e, activity, iUser)
                                }

                                // Every error, HTTP or not, shows the unreachable-server toast.
                                if (activity != null) {
                                    Toast.makeText(activity, getString(R.string.login_server_could_not_be_reached),
                                            Toast.LENGTH_LONG).show()
                                }
                                Timber.e("getProblems onError$e")
                            }
                        }))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        disposables = CompositeDisposable()
        val activity = requireActivity()
        // Scoped to the activity, so the properties it holds outlive this fragment's view.
        viewModel = ViewModelProvider(activity).get(ResultViewModel::class.java)
        // Load the success sound
        mediaPlayer = MediaPlayer.create(activity, R.raw.sound01)
        // Both channels are set to 0.15 of full volume.
        mediaPlayer?.setVolume(0.15f, 0.15f)
    }

    override fun onCreateView(inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?): View? {
        binding =
                DataBindingUtil.inflate(inflater, R.layout.fragment_result, container, false)

        binding?.apply {
            // With no properties available the activity is finished and no result is bound, but
            // the click listeners are still set.
            val properties =
                    this@ResultFragment.viewModel?.propertiesRef?.get() ?: run {
                        requireActivity().finish()
                        null
                    }

            // endText retries the upload, noteText returns to the modules, rankText starts retake
            // or review, and startText shares the score image.
            endText.setOnClickListener { onSyncClick(it) }
            noteText.setOnClickListener { onModulesClick(it) }
            rankText.setOnClickListener { onRetakeClick(it) }
            startText.setOnClickListener { onShareClick(it) }

            properties?.also { bindResult(it) }
        }
        return binding?.root
    }

    override fun onDestroy() {
        try {
            // When the player is null, the !! throws and the catch only prints the stack trace.
            mediaPlayer!!.apply {
                reset()
                stop()
                release()
            }
            mediaPlayer = null
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        super.onDestroy()
        // Disposes after super.onDestroy; the isDisposed check stops a second dispose.
        if (disposables != null && !disposables!!.isDisposed()) disposables!!.dispose()
    }

    override fun onPause() {
        super.onPause()
        // clear disposes the current subscriptions but leaves the container usable, so later
        // resumes can add new ones; an upload cut off here leaves isSyncPending unchanged.
        disposables!!.clear()
    }

    override fun onResume() {
        super.onResume()
        // Retries the upload when the view model still marks it pending, then binds the result
        // again.
        if (viewModel?.isSyncPending == true) {
            syncProgress()
        }
        viewModel?.propertiesRef?.get()?.also { bindResult(it) }
    }

    /**
     * Requires the host activity to be a ModulesActivity; the cast throws for any other host.
     */
    fun goToModules() {
        (activity as ModulesActivity).popBackStackSafely()
    }

    /**
     * Keeps the order and duplicates of the wrong answers; an empty list gives an empty id list.
     */
    fun extractProblemIds(testingAnswers: ArrayList<ProgressWrongAnswers_POJO>): List<String> {
        val problemIds = ArrayList<String>()
        for (progressWrongAnswer in testingAnswers) {
            problemIds.add(progressWrongAnswer.problemUID)
        }
        return problemIds
    }
}
