/*
 * Shows one module's screen from the module held in the activity-scoped ResultViewModel: up to
 * four training levels with progress bars, a testing section with the last score, and a status or
 * purchase line. A tap on a level or on testing builds a ProblemGroupProperties, picks a problem
 * mode (training, demo, testing or retake) and passes the problem UIDs to loadProblems.
 * loadProblems fetches the problems through the problem repository and fills them into the
 * properties, with a second fetch for retakes. openProblems or openRetake then stores the
 * properties in the view model and publishes a serialized Topic on the application's session
 * manager. Progress numbers come from PrefsStore and ProgressStore, keyed by the user's email and
 * the module UID, and are refreshed on every onResume.
 */
package app.modules

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.api.TopicCatalog
import app.ce.ui.CeCredits
import app.ce.ui.LicenseChecker
import app.ce.ui.ProblemUtils
import app.databinding.TestProgressBindingBase
import app.dialogs.ContinueProblemDialog
import events.ClearSessionEvent
import events.OverviewEvent
import events.ProblemEvent
import events.SaveTopicEvent
import app.session.UserInfo
import app.util.PrefsStore
import app.util.ProgressStore
import viewmodels.ResultViewModel
import at.velvetix.emurmurprimer.EMurmurPrimerApp
import at.velvetix.emurmurprimer.ModulesActivity
import at.velvetix.emurmurprimer.data.enums.ModuleID
import at.velvetix.emurmurprimer.data.enums.Status
import at.velvetix.emurmurprimer.data.pojo.ModuleStatus_POJO
import at.velvetix.emurmurprimer.data.pojo.ProgressModule_POJO
import at.velvetix.emurmurprimer.data.pojo.ProgressReviewList_POJO
import at.velvetix.emurmurprimer.fragment.ProblemFragment
import at.velvetix.emurmurprimer.paid.R
import at.velvetix.emurmurprimer.state.Level
import at.velvetix.emurmurprimer.state.Problem
import at.velvetix.emurmurprimer.state.ProblemDeserializer
import at.velvetix.emurmurprimer.state.ProblemGroupProperties
import at.velvetix.emurmurprimer.state.Topic
import retrofit2.HttpException
import thresholds.BaseLoginFragment
import thresholds.Thresholds
import java.util.Arrays
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableObserver
import timber.log.Timber
import com.google.gson.GsonBuilder
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import io.reactivex.ObservableSource
import io.reactivex.Observable
import java.net.HttpURLConnection

/**
 * Implements ContinueProblemListener so that the ContinueProblemDialog opened from onLevelSelected
 * can report the chosen level back through onLevelChosen.
 */
class ModuleFragment : BaseLoginFragment(), ContinueProblemDialog.ContinueProblemListener {

    /**
     * Both headings are read from the fragment arguments in onCreateView. heading1 is shown and
     * reused as the objectives heading; heading2 is only shown and checked for null in
     * openObjectives.
     */
    private var heading1: String? = null
    private var heading2: String? = null
    /**
     * Created in onCreate. It holds the problem-loading subscriptions, is cleared in onPause and
     * is disposed in onDestroy.
     */
    private var disposables: CompositeDisposable? = null
    /**
     * Obtained from the activity's ViewModelProvider, so its module and problem group properties
     * are shared with the host activity; nearly every method here reads the current module from
     * it.
     */
    private var viewModel: ResultViewModel? = null
    /**
     * Inflated in onCreateView; because it is lateinit, the view helpers here may only run after
     * that.
     */
    lateinit var binding: TestProgressBindingBase
    /**
     * Decides whether to ask about resuming. level is 1-based, so level 2 reads levels[1]. The
     * dialog is shown only when the module is opened, at least one problem of the level was
     * completed and the level is not marked completed; its answer comes back through
     * onLevelChosen. In every other case the level starts fresh with returning false.
     */
    private fun onLevelSelected(level: Int) {
        // Progress keys use the signed-in user's email. When there is no user or the email is
        // empty, the last logged-in email stored in preferences is used instead.
        var email: String? = ""
        if (getiAuthentication().getCurrentUser() != null) {
            email = getiAuthentication().getEmail()
        }
        if (email == null || email.isEmpty()) {
            email = PrefsStore.getLastLoggedEmail(context)
        }
        var completedProblems = 0
        var levelCompleted = false
        // Guards the levels[level - 1] lookups. When the check fails, completedProblems stays 0,
        // so the level starts directly.
        if (viewModel?.getModule()?.levels != null && viewModel!!.getModule()?.levels!!.size > level -1)
             {
                 completedProblems = PrefsStore.getCompletedProblems(context, email, viewModel!!.getModule()?.moduleUID, viewModel!!.getModule()?.levels!![level-1].levelUID)
                 levelCompleted = PrefsStore.isLevelCompleted(context, email, viewModel!!.getModule()?.moduleUID, viewModel!!.getModule()?.levels!![level-1].levelUID)
        }
        val moduleOpened = viewModel?.getModule()?.isModuleOpened ?: false
        if (moduleOpened && completedProblems > 0 && !levelCompleted) {
            // The dialog is shown only while the activity is not finishing; a tap during shutdown
            // shows nothing and starts nothing.
            if (requireActivity() != null && !requireActivity().isFinishing) {
                val dialog = ContinueProblemDialog.newInstance(level)
                dialog.show(childFragmentManager, ModuleFragment::class.java.name + ContinueProblemDialog::class.java.name)
            }
        } else {
            startLevel(false, level)
        }
    }

    /**
     * Fetches the problems named by problemList and, on the main thread, hands them to
     * onProblemsLoaded, which fills problemGroupProperties and, for RETAKE, chains a second fetch.
     * Each emission then opens either the retake result or the problem screen. Nothing happens
     * while the fragment is detached. The subscription is kept in disposables, so onPause cancels
     * it.
     */
    private fun loadProblems(problemList: Array<String>, problemGroupProperties: ProblemGroupProperties) {
        if (activity != null) {
            // Hides the training layout behind the progress layout. The success path leaves it
            // that way, and onResume calls hideLoading when the fragment comes back.
            showLoading()

            disposables!!.add(getProblemRepository()
                    .getProblems(problemList)
                    .observeOn(AndroidSchedulers.mainThread())
                    .flatMap { problems -> onProblemsLoaded(problemGroupProperties, this, problems) }
                    .subscribeWith(object : DisposableObserver<Any>() {

                        public override fun onComplete() {

                        }

                        // onProblemsLoaded only ever yields Booleans, so a false value stops here
                        // without opening anything.
                        public override fun onNext(t: Any) {
                            if (t == false) {
                                return
                            }
                            if (problemGroupProperties.problemMode == ProblemFragment.ProblemMode.RETAKE) {
                                openRetake(problemGroupProperties)
                            } else {
                                openProblems(problemGroupProperties)
                            }
                        }

                        // Every HttpException is passed to LicenseChecker, and a 401 clears the
                        // session first. Any error, HTTP or not, restores the training layout and
                        // shows the server-unreachable toast if the fragment is still attached.
                        override fun onError(e: Throwable) {
                            if (e is HttpException) {
                                // unauthorized: clear the session
                                if (e.code() == HttpURLConnection.HTTP_UNAUTHORIZED && activity != null) {
                                    val app = activity!!.application as EMurmurPrimerApp
                                    app.sessionManager.publish(ClearSessionEvent())
                                }

                                LicenseChecker.handleExpiredLicenseError(e, activity, iUser)
                            }
                            hideLoading()
                            if (activity != null) {
                                Toast.makeText(activity, getString(R.string.login_server_could_not_be_reached), Toast.LENGTH_LONG).show()
                            }
                            Timber.e("getProblems onError" + e)
                        }
                    }))
        }
    }

    /**
     * Only a ModulesActivity host can leave for the shop; in any other host the shop button does
     * nothing.
     */
    private fun openShop() {
        if (requireActivity() is ModulesActivity) {
            (requireActivity() as ModulesActivity).finishWithShop()
        }
    }

    /**
     * Collects the problemUID of every wrong answer in order; for example, two wrong answers give
     * a two-element array. A null list, null wrongAnswers or an empty list all give an empty
     * array.
     */
    private fun getWrongAnswerUids(problemList: ProgressReviewList_POJO?): Array<String> {
        val problemsList = ArrayList<String>()
        if (problemList?.wrongAnswers != null && problemList.wrongAnswers!!.isNotEmpty()) {
            for (problem in problemList.wrongAnswers!!) {
                problemsList.add(problem.problemUID)
            }
            return problemsList.toTypedArray()
        }
        return arrayOf()
    }

    /**
     * Both visibility helpers swap the same two layouts. INVISIBLE keeps the training layout's
     * space in the layout while the progress view is shown.
     */
    private fun showLoading() {
        binding.trainingLayout.visibility=View.INVISIBLE
        binding.mainProgressLayout.visibility=View.VISIBLE
    }

    private fun hideLoading() {
        binding.trainingLayout.visibility=View.VISIBLE
        binding.mainProgressLayout.visibility=View.GONE
    }

    /**
     * Callback from ContinueProblemDialog; alreadyCompleted becomes the returning flag of the new
     * ProblemGroupProperties. It is ignored once the fragment is detached.
     */
    override fun onLevelChosen(level: Int,alreadyCompleted:Boolean) {
        if (activity != null) {
            startLevel(alreadyCompleted,level)
        }
    }

    /**
     * Requires the module to have at least level levels before onLevelSelected reads levels[level
     * - 1]; for example, a tap on level 4 of a three-level module is ignored.
     */
    private fun selectLevel(level: Int) {
        if (viewModel?.getModule()?.levels != null)
            if (viewModel!!.getModule()?.levels!!.size >= level) {
                onLevelSelected(level)
            }
    }

    /**
     * Builds ProblemGroupProperties for the 1-based levelNumber and loads its problems. There are
     * three cases. Example modules always use DEMO with all problems. Other modules that are not
     * opened use TRAINING_DEMO, which records the full problem count but loads only the first
     * problem. Opened modules use TRAINING with every problem. returning is passed through
     * unchanged.
     */
    private fun startLevel(returning: Boolean,levelNumber:Int) {
        var demo = false
        var ui = ProblemFragment.ProblemMode.TRAINING
        // Bounds check for all the levels[levelNumber - 1] lookups below; when it fails, nothing
        // starts.
        if (viewModel?.getModule()?.levels != null && viewModel!!.getModule()?.levels!!.size >= levelNumber) {
            // the example modules (1/1 and 10/3) always open in demo mode
            if(!(viewModel!!.getModule()?.moduleNumber==1&&viewModel!!.getModule()?.componentNumber==1
                    || viewModel!!.getModule()?.moduleNumber==10&&viewModel!!.getModule()?.componentNumber==3)){
                val levelModel = viewModel?.getModule()
                // Only a module that is not opened switches to demo mode; an opened one keeps
                // TRAINING.
                if (levelModel != null && !levelModel.isModuleOpened) {
                demo = true
                ui = ProblemFragment.ProblemMode.TRAINING_DEMO
            }

            val productUID = viewModel!!.getModule()?.productLabel
            val componentName=viewModel!!.getModule()?.componentName
            val levelUID = viewModel!!.getModule()?.levels!![levelNumber-1].levelUID
            val allLevels = viewModel!!.getModule()?.levels
            val moduleNumber = viewModel!!.getModule()?.moduleNumber!!
            val moduleUID = viewModel!!.getModule()?.moduleUID
                if (demo) {
                val problems = viewModel!!.getModule()?.levels!![levelNumber-1].problems
                val problemGroupProperties = ProblemGroupProperties(productUID,componentName, levelNumber, levelUID, allLevels, moduleNumber, moduleUID, problems, null, "", ui, returning)
                    // Keeps the full size of the level, e.g. 12, in the properties, while only the
                    // first problem UID is passed to loadProblems.
                    problemGroupProperties.setmDemoPurchaseNProblems(viewModel!!.getModule()?.levels!![levelNumber-1].problems.size)
                val demoProblems = viewModel!!.getModule()?.levels!![levelNumber-1].problems.subList(0,1).toTypedArray()

                loadProblems(demoProblems, problemGroupProperties)
            } else {
                val problems = viewModel!!.getModule()?.levels!![levelNumber-1].problems
                val problemGroupProperties = ProblemGroupProperties(productUID, componentName,levelNumber, levelUID, allLevels, moduleNumber, moduleUID, problems, null, "", ui, returning)
                // In TRAINING mode the properties and the fetched list both hold every problem of
                // the level.
                loadProblems(viewModel!!.getModule()?.levels!![levelNumber-1].problems.toTypedArray(), problemGroupProperties)
            }
            }
            else{
                val productUID = viewModel!!.getModule()?.productLabel
                val componentName=viewModel!!.getModule()?.componentName
                val levelUID = viewModel!!.getModule()?.levels!![levelNumber-1].levelUID
                val allLevels = viewModel!!.getModule()?.levels
                val moduleNumber = viewModel!!.getModule()?.moduleNumber!!
                val moduleUID = viewModel!!.getModule()?.moduleUID
                val demoProblems = viewModel!!.getModule()?.levels!![levelNumber-1].problems
                // Example modules use DEMO whether or not the module is opened, and they get the
                // complete level.
                ui = ProblemFragment.ProblemMode.DEMO
                val problemGroupProperties = ProblemGroupProperties(productUID,componentName, levelNumber, levelUID, allLevels, moduleNumber, moduleUID, demoProblems, null, "", ui, returning)
                loadProblems(viewModel!!.getModule()?.levels!![levelNumber-1].problems.toTypedArray(), problemGroupProperties)
            }
        }
    }

    /**
     * Stores the loaded properties in the shared view model. It then serializes them with Gson,
     * with ProblemDeserializer registered for Problem, into the dataID of a PROBLEM topic and
     * publishes that topic as a SaveTopicEvent. A null argument does nothing.
     */
    private fun openProblems(problemGroupProperties: ProblemGroupProperties?) {
        if (problemGroupProperties != null) {
            viewModel!!.getProblemGroupProperties().set(problemGroupProperties)
            val gson = GsonBuilder()
                    .registerTypeAdapter(Problem::class.java, ProblemDeserializer())
                    .create()

            val problemstring = gson.toJson(problemGroupProperties)

            val topic = Topic()
            topic.viewType = Topic.PROBLEM
            topic.dataID = problemstring
            val application = requireActivity().application as EMurmurPrimerApp
            application.sessionManager.publish(SaveTopicEvent(topic))

        }

    }

    /**
     * Uses the same serialization as openProblems but publishes a RESULT topic through
     * ProblemEvent. It does so only when problemsFiles holds at least one entry; otherwise neither
     * the view model nor the session manager is touched.
     */
    private fun openRetake(problemGroupProperties: ProblemGroupProperties?) {
        if (problemGroupProperties != null) {
            if (problemGroupProperties.problemsFiles != null && problemGroupProperties.problemsFiles.isNotEmpty()) {
                viewModel!!.getProblemGroupProperties().set(problemGroupProperties)
                val gson = GsonBuilder()
                        .registerTypeAdapter(Problem::class.java, ProblemDeserializer())
                        .create()

                val problemstring = gson.toJson(problemGroupProperties)

                val topic = Topic()
                topic.viewType = Topic.RESULT
                topic.dataID = problemstring
                val application = requireActivity().application as EMurmurPrimerApp
                application.sessionManager.publish(ProblemEvent(topic))

            }
        }
    }

    /**
     * Prepares a RETAKE run. The properties hold every testing problem, with level 0, no levels
     * and the module's testingUID, and the UIDs of the previous wrong answers go into the retake
     * file list. loadProblems fetches the full list, then onProblemsLoaded fetches the retake
     * list. Nothing starts without stored progress for the module, without testing problems, or
     * with an empty testing list.
     */
    private fun startRetakeTestInternal() {
        val problems = ProgressStore.getProgress(getiAuthentication(), requireContext())
        val moduleProgress = CeCredits.findModuleProgress(problems, viewModel!!.getModule()?.moduleUID)
        val problemReviewModule = moduleProgress?.reviewList
        if (viewModel?.getModule() != null && viewModel!!.getModule()?.testingProblems != null && problemReviewModule != null) {
            val ui = ProblemFragment.ProblemMode.RETAKE
            val problemsList = ProblemUtils.toProblemList(viewModel!!.getModule()?.testingProblems)
            val retakeProblems = getWrongAnswerUids(problemReviewModule)
            val levels = arrayOf<Level>()
            val problemGroupProperties = ProblemGroupProperties(viewModel!!.getModule()?.productLabel,viewModel!!.getModule()?.componentName, 0, "", levels, viewModel!!.getModule()?.moduleNumber!!, viewModel!!.getModule()?.moduleUID, problemsList, null, viewModel!!.getModule()?.testingUID, ui, false)
            problemGroupProperties.setmProblemsFilesRetake(retakeProblems.toList())
            if (problemsList.isNotEmpty()) {
                loadProblems(problemsList.toTypedArray(), problemGroupProperties)
            }
        }
    }

    /**
     * Sets the status line from three cases. A licensed user gets CeCredits' status text for the
     * module's status and completion. An unlicensed user who can purchase gets purchase-available,
     * unless the module is in one of the two free heart-module id lists. Everyone else gets
     * CeCredits' purchase text. An empty text hides the view, and a null module id leaves it
     * untouched.
     */
    private fun updateStatusText(inAppPTv: TextView?, iUser: UserInfo, testingAssessmnetModelArray: Array<ModuleStatus_POJO>?, moduleId: ModuleID?) {
        if (moduleId == null) {
            return
        }
        val textID: CharSequence
        val isFreeComponent = TopicCatalog.heartModuleIdsC1.contains(moduleId.toString()) || TopicCatalog.heartModuleIdsC3.contains(moduleId.toString())
        if (iUser.hasLicense()) {
            val helper = CeCredits
            val module = helper.findModuleStatus(testingAssessmnetModelArray, moduleId)
            val testingProgress = ProgressStore.isModuleCompleted(iAuthentication, requireContext(), moduleId)
            textID = helper.getStatusText(requireContext(), module?.status, testingProgress)
            // Only a Locked status attaches the click listener that opens the locked dialog.
            if (module?.status == Status.Locked) {
                if (inAppPTv != null) {
                    inAppPTv.setOnClickListener { showLockedDialog() }
                }
            }
        } else if (iUser.canPurchase() && !isFreeComponent) {
            textID = getString(R.string.purchase_available)
        } else {
            textID = CeCredits.getPurchaseStatusText(requireContext(), moduleId, iUser)
        }
        if (inAppPTv != null) {
            inAppPTv.text = textID
        }
        inAppPTv?.setVisibility(if (textID.length > 0) View.VISIBLE else View.GONE)
    }


    /**
     * Offers a choice between cancelling and going to the shop. Nothing is shown once the fragment
     * has no context.
     */
    private fun showLockedDialog() {
        val ctx = context
        if (ctx != null) {
            MaterialAlertDialogBuilder(ctx)
                    .setTitle(getString(R.string.locked_alert_title))
                    .setMessage(getString(R.string.locked_alert_message))
                    .setNegativeButton(getString(R.string.btn_Cancel)) { dialog, which -> dialog.dismiss() }
                    .setPositiveButton(getString(R.string.go_to_shop)) { dialog, which ->
                        dialog.dismiss()
                        openShop()
                    }
                    .show()
        }
    }

    /**
     * A retake is offered only to licensed users, only for opened modules, only when the last test
     * was not fully correct, and only when the stored review list has wrong answers. For example,
     * 10 problems with 10 correct returns false even with a review list, while 10 with 7 correct
     * and three wrong entries returns true. A null model returns false.
     */
    private fun hasWrongAnswers(testingAssessmnetModel: ProgressModule_POJO?): Boolean {
        if (!getiUser().hasLicense()) {
            return false
        }
        val module = viewModel?.getModule()
        if (module != null && !module.isModuleOpened) {
            return false  // no retakes for trial modules
        }
        // don't retake a module whose problems were all answered correctly
        if (testingAssessmnetModel?.testProblemCount ?: 0 > 0 && testingAssessmnetModel?.testProblemCount == testingAssessmnetModel?.testProblemCorrect) {
            return false
        }
        return testingAssessmnetModel != null && testingAssessmnetModel.reviewList != null && testingAssessmnetModel.reviewList!!.wrongAnswers != null && testingAssessmnetModel.reviewList!!.wrongAnswers!!.isNotEmpty()

    }

    /**
     * Lets the user retake only the incorrect answers through startRetakeTestInternal, or retake
     * the whole test through startTesting.
     */
    private fun showRetakeDialog() {
        val ctx = context
        if (ctx != null) {
            MaterialAlertDialogBuilder(ctx)
                    .setTitle(getString(R.string.close_assessment))
                    .setMessage(getString(R.string.retake_message))
                    .setNeutralButton("                 " + getString(R.string.Incorrect_answers)) { dialog, which ->
                        dialog.dismiss()
                        startRetakeTestInternal()

                    }
                    .setNegativeButton("                   " + getString(R.string.btn_Cancel)) { dialog, which -> dialog.dismiss() }
                    .setPositiveButton("                    " + getString(R.string.entire)) { dialog, which ->
                        dialog.dismiss()
                        startTesting()
                    }
                    .show()
        }
    }


    /**
     * The training label itself starts nothing; it only asks the user to pick a level.
     */
    private fun onNoLevelPressed(view: View) {
        Toast.makeText(context, resources.getString(R.string.toast_Select_level), Toast.LENGTH_LONG).show()
    }

    /**
     * Each of the four level handlers passes its 1-based level number to selectLevel.
     */
    private fun onLevel4Pressed(view: View) {
        selectLevel(4)
    }

    private fun onLevel3Pressed(view: View) {
        selectLevel(3)
    }

    private fun onLevel2Pressed(view: View) {
        selectLevel(2)
    }

    private fun onLevel1Pressed(view: View) {
        selectLevel(1)
    }

    private fun onStartPressed(view: View) {
        onStartTest()
    }

    /**
     * Reads the stored progress for the current module. It offers the retake choice when
     * hasWrongAnswers allows it; otherwise it starts a full test directly.
     */
    private fun onStartTest() {
        val problems = ProgressStore.getProgress(getiAuthentication(), requireContext())
        val moduleProgress = CeCredits.findModuleProgress(problems, viewModel!!.getModule()?.moduleUID)
        if (hasWrongAnswers(moduleProgress)) {
            showRetakeDialog()
        } else {
            startTesting()
        }
    }

    private fun onObjectivesPressed(view: View) {
        openObjectives()
    }

    /**
     * Hides the level rows beyond the module's level count; for example, two levels leave level3
     * and level4 invisible. A null or empty testing list hides the testing section and returns
     * before any score is read. Otherwise the stored correct and total counts give a percentage,
     * which drives the retake hints and picks one of three colored circles.
     */
    private fun updateProgressViews() {
        if (viewModel?.getModule()?.levels != null) {
            if (viewModel!!.getModule()?.levels!!.size < 1) {
                binding.level1Layout.visibility = View.INVISIBLE
            }
            if (viewModel!!.getModule()?.levels!!.size < 2) {
                binding.level2Layout.visibility = View.INVISIBLE
            }
            if (viewModel!!.getModule()?.levels!!.size < 3) {
                binding.level3Layout.visibility = View.INVISIBLE
            }
            if (viewModel!!.getModule()?.levels!!.size < 4) {
                binding.level4Layout.visibility = View.INVISIBLE
            }
        }
        if (viewModel?.getModule() != null) {
            val problemList = viewModel!!.getModule()?.testingProblems
            if (problemList == null) {
                binding.testingRelativeLayout.visibility = View.INVISIBLE
                return
            } else if (problemList.isEmpty()) {
                binding.testingRelativeLayout.visibility=View.INVISIBLE
                return
            }else{
                binding.testingRelativeLayout.visibility=View.VISIBLE
                binding.modulesTestLayout.visibility=View.VISIBLE
            }
        }
        if (viewModel?.getModule() != null) {
            var email: String? = ""
            if (getiAuthentication().getCurrentUser() != null) {
                email = getiAuthentication().getEmail()
            }
            if (email == null || email.isEmpty()) {
                email = PrefsStore.getLastLoggedEmail(context)
            }
            val correctAnswers = PrefsStore.getTestCorrectCount(context, email, viewModel!!.getModule()?.moduleUID)
            val problemsCount = PrefsStore.getTestProblemCount(context, email, viewModel!!.getModule()?.moduleUID)
            if (problemsCount != 0) {
                // Float math, then truncation: 7 correct of 9 gives 77.7, shown as 77. A
                // problemsCount of 0 means there is no stored result, so the score block is
                // hidden.
                val percentage = (correctAnswers * 100f / problemsCount).toInt()
                binding.yourScoreText.visibility = View.VISIBLE
                binding.testProgressText.text = Integer.toString(percentage)
                binding.modulesTestLayout.visibility = View.VISIBLE
                val problems = ProgressStore.getProgress(getiAuthentication(), requireContext())
                val moduleProgress = CeCredits.findModuleProgress(problems, viewModel!!.getModule()?.moduleUID)
                val hasResult = hasWrongAnswers(moduleProgress)
                if (hasResult) {
                    binding.tapRetakeText.visibility = View.VISIBLE
                } else {
                    binding.tapRetakeText.visibility = View.GONE
                }
                // The reach hint needs both an available retake and a score below 70 percent.
                if (hasResult && percentage < 70) {
                    binding.reachText.visibility=View.VISIBLE
                } else {
                    binding.reachText.visibility=View.GONE
                }
                when {
                    // A score strictly above highThreshold shows green and one strictly above
                    // lowThreshold shows yellow. Anything else, including a score exactly equal to
                    // a threshold, shows red.
                    percentage > Thresholds.highThreshold -> {
                        binding.greenCircleIv.visibility = View.VISIBLE
                        binding.yellowCircleIv.visibility = View.GONE
                        binding.redCircleIv.visibility = View.GONE
                    }
                    percentage > Thresholds.lowThreshold -> {
                        binding.greenCircleIv.visibility = View.GONE
                        binding.yellowCircleIv.visibility = View.VISIBLE
                        binding.redCircleIv.visibility = View.GONE
                    }
                    else -> {
                        binding.greenCircleIv.visibility = View.GONE
                        binding.yellowCircleIv.visibility = View.GONE
                        binding.redCircleIv.visibility = View.VISIBLE
                    }
                }
            } else {
                binding.modulesTestLayout.visibility = View.GONE
            }
        }
    }

    /**
     * Fills each level's bar with its completed share, read from preferences under the same email
     * fallback as onLevelSelected. Only indices 0 to 3 have bars, so levels past the fourth are
     * read but not shown.
     */
    private fun updateLevelProgress() {
        if (viewModel?.getModule()?.levels != null) {
            var email: String? = ""
            if (getiAuthentication().getCurrentUser() != null) {
                email = getiAuthentication().getEmail()
            }
            if (email == null || email.isEmpty()) {
                email = PrefsStore.getLastLoggedEmail(context)
            }
            for (i in 0 until viewModel!!.getModule()?.levels!!.size) {
                val problemsCount = viewModel!!.getModule()?.levels!![i].problems.size
                val completedProblems = PrefsStore.getCompletedProblems(context, email, viewModel!!.getModule()?.moduleUID, viewModel!!.getModule()?.levels!![i].levelUID)
                Timber.d("ModuleFrag " + problemsCount + completedProblems)
                when (i) {
                    0 -> {
                        setBarProgress(problemsCount, completedProblems, binding.level1Pb)
                    }
                    1 -> {
                        setBarProgress(problemsCount, completedProblems, binding.level2Pb)

                    }
                    2 -> {
                        setBarProgress(problemsCount, completedProblems, binding.level3Pb)

                    }
                    3 -> {
                        setBarProgress(problemsCount, completedProblems, binding.level4Pb)

                    }
                }

            }
        }
    }

    /**
     * Converts the counts to an integer percent: 3 of 8 gives 300 / 8 = 37. A level with no
     * problems shows 0.
     */
    private fun setBarProgress(problemsCount: Int, completedProblems: Int, progressBar: ProgressBar) {
        val newProgress = if (problemsCount > 0) completedProblems * 100 / problemsCount else 0
        progressBar.max = 100
        // ProgressBar ignores a progress value equal to its current one. Stepping one above first
        // makes the next assignment always a real change, so the bar redraws.
        progressBar.progress = newProgress + 1   // Set one unit above first.
        progressBar.progress = newProgress      // Here goes the real unit.
        Timber.d("ModuleFrag Progress tag " + progressBar.tag + " " + newProgress)
    }

    /**
     * Publishes an OverviewEvent whose WEB_LINKS topic holds the objectives data for the module's
     * component and module numbers, headed by heading1 and the objectives string. Nothing happens
     * without a module or without both headings from the arguments.
     */
    fun openObjectives() {
        if (requireContext() == null) {
            return
        }
        if (viewModel?.getModule() == null || heading1 == null || heading2 == null) {
            return
        }
        val topic = Topic()
        topic.heading_1 = heading1
        topic.heading_2 = requireContext().getString(R.string.module_OBJECTIVES)
        topic.viewType = Topic.WEB_LINKS
        topic.dataID = getProblemRepository().getObjectives(viewModel!!.getModule()?.componentNumber!!, viewModel!!.getModule()?.moduleNumber!!)
        val application = requireActivity().application as EMurmurPrimerApp
        application.sessionManager.publish(OverviewEvent(topic))

    }

    /**
     * Runs before onCreateView, which reads the module from viewModel, so both fields are set by
     * then.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        disposables = CompositeDisposable()
        viewModel = ViewModelProvider(requireActivity()).get(ResultViewModel::class.java)

    }

    /**
     * Shows the headings from the arguments, wires the click handlers and sets the status line.
     * Example modules rename the training label. Without a module, the activity is finished. The
     * status text is set once from the current module status value and again on every change of
     * the user's module statuses, which are observed for the view's lifetime.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_module, container, false)

        heading1 = arguments?.getString("heading_1")
        heading2 = arguments?.getString("heading_2")

        if (heading1 != null) {
            binding.heading3Include.heading1Text.text=(heading1)
        }
        if (heading2 != null) {
            binding.heading3Include.heading2Text.text=(heading2)
        }
        binding.heading3Include.heading3Text.visibility = (View.GONE)

        if (viewModel?.getModule() != null) {
            val isModule1 = viewModel!!.getModule()?.moduleNumber == 1
            val isComponent1 = viewModel!!.getModule()?.componentNumber == 1
            val isModule10 = viewModel!!.getModule()?.moduleNumber == 10
            val isComponent3 = viewModel!!.getModule()?.componentNumber == 3
            if (isModule1 && isComponent1 || isModule10 && isComponent3) {
                binding.trainingText.setText(R.string.module_EXAMPLES)
            }
            binding.trainingText.setOnClickListener { view -> onNoLevelPressed(view) }
            binding.testingLayout.setOnClickListener { view -> onStartPressed(view) }
            binding.overviewText.setOnClickListener { view -> onObjectivesPressed(view) }
            binding.level1Layout.setOnClickListener { view -> onLevel1Pressed(view) }
            binding.level2Layout.setOnClickListener { view -> onLevel2Pressed(view) }
            binding.level3Layout.setOnClickListener { view -> onLevel3Pressed(view) }
            binding.level4Layout.setOnClickListener { view -> onLevel4Pressed(view) }
            val model = viewModel!!.getModule()
            // Modules that are not opened show the status line and make it open the locked dialog
            // on tap.
            if (model != null && !model.isModuleOpened) {
                binding.progressHeaderInclude.textView.visibility = View.VISIBLE
                binding.progressHeaderInclude.textView.setOnClickListener { this.onLockedPressed(it) }
            }
        } else {
            // With no module there is nothing to show, so the host activity is closed.
            requireActivity().finish()
        }

        getiUser().getModuleStatuses().observe(this.viewLifecycleOwner) { testingAssessmentModels ->
            val text = binding.progressHeaderInclude?.textView
            val moduleId = CeCredits.parseModuleId(viewModel!!.getModule()?.moduleUID)
            updateStatusText(text, getiUser(), testingAssessmentModels, moduleId)
        }
        val text = binding.progressHeaderInclude?.textView
        val user = getiUser()
        val testingAssessmentModelArray = getiUser().getModuleStatuses().value
        val moduleId = CeCredits.parseModuleId(viewModel!!.getModule()?.moduleUID)
        updateStatusText(text, user, testingAssessmentModelArray,moduleId)

        return binding.root
    }

    private fun onLockedPressed(view: View) {
            showLockedDialog()
    }

    /**
     * dispose ends the composite for good, unlike the clear in onPause.
     */
    public override fun onDestroy() {
        super.onDestroy()

        if (disposables != null && !disposables!!.isDisposed()) {
            disposables?.dispose()
        }
    }

    public override fun onPause() {
        super.onPause()

        // clear cancels in-flight problem loads but keeps the composite usable, so loads started
        // after the next onResume still work.
        disposables?.clear()
    }

    /**
     * Resets any loading state left by an earlier load and recomputes the level bars and the test
     * score, so results written while away appear on return.
     */
    public override fun onResume() {
        super.onResume()

        hideLoading()
        updateProgressViews()
        updateLevelProgress()

    }

    /*
     * Builds the list of testing problems and loads them; modules that are not opened only get the first problem.
     * */
    fun startTesting() {
        if (viewModel?.getModule() != null && viewModel!!.getModule()?.testingProblems != null) {
            var ui = ProblemFragment.ProblemMode.TESTING
            // A module that is not opened needs a purchase: it uses TESTING_DEMO mode, keeps the
            // stored problem order, records the full count and fetches only the first problem.
            val purchaseRequired = viewModel?.getModule() != null && !viewModel?.getModule()!!.isModuleOpened
            if (purchaseRequired) {
                ui = ProblemFragment.ProblemMode.TESTING_DEMO
            }
            var problems = viewModel!!.getModule()?.testingProblems
            if (!purchaseRequired) {
                // only opened modules get a shuffled order
                problems = ProblemUtils.shuffleProblems(problems)
            }
            val problemsList = ProblemUtils.toProblemList(problems)
            // Builds level-less properties (level 0, empty level UID, no levels) bound to the
            // module's testingUID. Nothing loads when the converted list is empty.
            if (problems != null && problemsList.size > 0) {
                val levels = arrayOf<Level>()
                val problemGroupProperties = ProblemGroupProperties(viewModel!!.getModule()?.productLabel,viewModel!!.getModule()?.componentName, 0, "", levels, viewModel!!.getModule()?.moduleNumber!!, viewModel!!.getModule()?.moduleUID, problemsList, null, viewModel!!.getModule()?.testingUID, ui, false)
                if (purchaseRequired) {
                    problemGroupProperties.setmDemoPurchaseNProblems(problemsList.size)
                    loadProblems(problemsList.subList(0, 1).toTypedArray(), problemGroupProperties)
                } else {
                    loadProblems(problemsList.toTypedArray(), problemGroupProperties)
                }
            }
        }
    }

    /**
     * Steps of the load chain used by loadProblems; they take the fragment only to reach its
     * problem repository.
     */
    companion object {
        /**
         * Stores the fetched problems as a new list in the properties. For RETAKE, it then fetches
         * the UIDs from the retake file list and emits true once onRetakeProblemsLoaded has stored
         * them. Other modes emit true at once. It runs after observeOn in loadProblems, so this
         * first step happens on the main thread.
         */
        private fun onProblemsLoaded(problemGroupProperties: ProblemGroupProperties, fragment: ModuleFragment, problems: Array<Problem>): ObservableSource<Boolean> {
            problemGroupProperties.setmProblems(ArrayList(Arrays.asList(*problems)))

            if (problemGroupProperties.problemMode == ProblemFragment.ProblemMode.RETAKE) {
                return fragment.getProblemRepository().getProblems(problemGroupProperties.getmProblemsFilesRetake().toTypedArray())
                        .flatMap { retakeProblems -> onRetakeProblemsLoaded(problemGroupProperties, retakeProblems) }
            }

            return Observable.just(true)
        }

        /**
         * Keeps the retake problems apart from the full problem list, so that RETAKE properties
         * carry both.
         */
        private fun onRetakeProblemsLoaded(problemGroupProperties: ProblemGroupProperties, problems: Array<Problem>): ObservableSource<Boolean> {
            problemGroupProperties.setmProblemsRetake(problems.toCollection(ArrayList()))

            return Observable.just(true)
        }
    }

}
