/*
 * Shows one topic's overview inside the quiz host, reading the topic and current quiz from the
 * activity-scoped QuizViewModel. refreshUi runs on create and on every resume and picks one of two
 * layouts based on QuizHelper.isAvailable. In the first, Start launches the quiz and the score
 * shows zero. In the second, Start opens the reading page, the score is filled in, and review and
 * assessment buttons appear. The assessment then either shows a locked alert or allows a retake,
 * depending on userState.isUnlocked. onResume also consumes one-shot flags in the view model,
 * either chaining straight into the quiz or showing a reading-materials dialog.
 */
package at.velvetix.emurmurprimer.bgreading

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import app.databinding.BROverviewBinding
import app.util.PrefsStore
import at.velvetix.emurmurprimer.ListWebActivity
import at.velvetix.emurmurprimer.paid.R
import at.velvetix.emurmurprimer.state.Topic
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import quiz.BROverviewFragmentDirections
import quiz.QuizHelper
import quiz.QuizViewModel
import thresholds.BaseFragment

class BROverviewFragment : BaseFragment() {
    /**
     * Same instance BRActivity creates, so the topic it decoded from the intent is visible here.
     */
    lateinit var activityViewModel: QuizViewModel
    private var binding: BROverviewBinding? = null
    private fun getBinding() = binding!!
    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        activityViewModel = ViewModelProvider(requireActivity(), viewModelFactory!!).get(QuizViewModel::class.java)
        binding = BROverviewBinding.inflate(inflater, container, false)
        // The toolbar's third text view serves as the screen title.
        getBinding().toolbarBinding.textThree.text = getString(R.string.Auscultation_Basics)
        refreshUi()
        return getBinding().root
    }

    private fun refreshUi() {
        var topicId = activityViewModel.topic.dataID
        // An empty or null dataID means no topic was set, so the host activity is closed rather
        // than showing an empty overview.
        if(topicId.isNullOrEmpty()) {
            requireActivity().finish()
            return
        }
        // A dataID containing "LUNG" gets the lung image; every other id gets the heart diagram.
        if(topicId.contains("LUNG")) {
            getBinding().diagramImage.setImageResource(R.drawable.lung)

        } else {
            getBinding().diagramImage.setImageResource(R.drawable.ic_heart_diagram)
        }
        // Falls back to 0 when there is no current quiz, so the not-done label reads 0 of 0.
        val total: Int = activityViewModel.currentQuiz?.getQuestions()?.questions?.size ?: 0
        val context = requireContext()
        val quizDone =  QuizHelper.isAvailable(context, getiAuthentication(), topicId)
        // result and stats are pairs that fill x_of_y_correct as first of second. result feeds the
        // score text; stats feeds the assessment label and the retake check.
        val result = QuizHelper.getSummary(context, getiAuthentication(), topicId)
        val stats = QuizHelper.getStats(context, getiAuthentication(), topicId)
        getBinding().let {
            if (quizDone) {
                it.quizButton.isEnabled = false
                it.scoreText.isEnabled = false
                it.scoreText.text = getString(R.string.x_of_y_correct, result.first, result.second)
                it.startButton.setOnClickListener{ onOpenReadingClick(it) }

                it.reviewButton.visibility = View.VISIBLE
                it.reviewButton.setOnClickListener{ onReviewClick(it) }
                it.assessmentButton.visibility = View.VISIBLE
                it.heading1Text.text =  activityViewModel.topic.heading_1 ?: ""
                it.heading2Text.text =  activityViewModel.topic.heading_2 ?: ""

                // A locked assessment keeps its button visible, but tapping it opens the locked
                // alert instead of starting a quiz.
                val assessmentLocked = !userState.isUnlocked
                if (assessmentLocked) {
                    it.assessmentLabel.text = getString(R.string.Take_assessment)
                    it.assessmentButton.setOnClickListener{ onTakeAssessmentClick(it) }
                } else {
                    // A first value of 4 or more hides the retake notice; anything lower shows it.
                    // For example, 3 correct shows the notice and 4 hides it. The isUnlocked check
                    // is always true inside this branch.
                    if (stats.first >= 4) {
                        it.retakeNotice.visibility = View.GONE
                    }else if (userState.isUnlocked){
                        it.retakeNotice.visibility = View.VISIBLE
                    }
                    it.assessmentLabel.text =  getString(R.string.x_of_y_correct, stats.first, stats.second)
                    it.assessmentButton.setOnClickListener{ onRetakeClick(it) }

                }
            } else {
                it.quizButton.isEnabled = true
                it.scoreText.isEnabled = true
                it.scoreText.text = getString(R.string.result_X_correct, 0, total)
                it.startButton.setOnClickListener{ onStartClick(it) }
                // INVISIBLE rather than GONE keeps the space the buttons use, so the layout does
                // not shift when they appear later.
                it.reviewButton.visibility = View.INVISIBLE
                it.assessmentButton.visibility = View.INVISIBLE
            }

        }
    }

    private fun onOpenReadingClick(view: View){
        // With the pre-reading quiz done, Start opens the chapter's reading page.
        val intent = Intent(requireContext(), ListWebActivity::class.java)
        intent.putExtra("dataID", activityViewModel.topic.dataID)
        intent.putExtra("viewType", Topic.WEB)
        startActivity(intent)
    }

    private fun onReviewClick(view: View) {
        navigateToReview()
    }

    private fun onTakeAssessmentClick(view: View){
        showLockedAlert()
    }

    private fun onRetakeClick(view: View){
        // Retake passes false to startQuiz, while Start and the resume chain pass true.
        activityViewModel.startQuiz(false)
        navigateToQuiz()
    }

    private fun onStartClick(view: View){
        activityViewModel.startQuiz(true)
        navigateToQuiz()
    }

    private fun navigateToQuiz() {
        val navController = Navigation.findNavController(requireActivity(),  R.id.nav_host_fragment_content_quiz)
        val directions = BROverviewFragmentDirections
                .actionBROverviewFragmentDestToQuizQuestionFragmentDest(activityViewModel.topic.heading_2)
        navController.navigate(directions)
    }

    private fun openShop(){
        val activity = requireActivity()
        // Does nothing when hosted by any other activity, since only BRActivity offers the
        // OPEN_SHOP result.
        if (activity is BRActivity) {
            activity.finishWithOpenShop()
        }
    }

    private fun navigateToReview() {
        val dataID = activityViewModel.topic.dataID
        if(dataID.isEmpty()) {
            return
        }
        val navController = Navigation.findNavController(requireActivity(),  R.id.nav_host_fragment_content_quiz)
        // Navigating only from this destination stops a repeated tap from firing the action again
        // after it has already moved on, which would throw.
        if (navController.currentDestination?.id == R.id.BROverviewFragment_dest) {
            val directions = BROverviewFragmentDirections
                .actionBROverviewFragmentDestToReviewFragmentDest(dataID, activityViewModel.topic.heading_1, activityViewModel.topic.heading_2)
            navController.navigate(directions)
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // refreshUi comes first so the layout matches current progress before any flag-driven
        // navigation or dialog.
        refreshUi()
        if (activityViewModel.isPreQuizDone()) {
            // The flag is cleared before navigating, so coming back to this fragment does not
            // restart the quiz again.
            activityViewModel.setPreQuizDone(false)
            activityViewModel.startQuiz(true)
            navigateToQuiz()
        } else if (activityViewModel.isPostQuizDone()) {
            activityViewModel.setPostQuizDone(false)
            showReadingMaterialsDialog()
        }
    }

    private fun showReadingMaterialsDialog() {
       context?.let {
           // Shows nothing if the fragment is detached. The positive slot holds "don't show" and
           // the negative slot holds OK.
           MaterialAlertDialogBuilder(it)
                   .setMessage(getString(R.string.proceed_with_the_reading_materials))
                   .setPositiveButton(getString(R.string.title_button_dont_show)) { input, idx ->
                       onDontShowAgainClick(
                               input,
                               idx
                       )
                   }
                   .setNegativeButton(getString(R.string.btn_Ok)) { input, idx -> onOkClick(input, idx) }
                   .show()
       }
    }

    private fun onDontShowAgainClick(input: DialogInterface, idx: Int) {
        // Stores the preference through PrefsStore; this fragment's own dialog trigger depends
        // only on isPostQuizDone.
        PrefsStore.setShowPostQuizDialog(context, false)
        input.dismiss()
    }

    private fun onOkClick(input: DialogInterface, idx: Int) {
        input.dismiss()
    }

    private fun showLockedAlert() {
        context?.let {
            // The positive slot is Cancel, and the negative slot leads to the shop.
            MaterialAlertDialogBuilder(it)
                    .setTitle(getString(R.string.locked_alert_title))
                    .setMessage(getString(R.string.locked_alert_message))
                    .setPositiveButton(getString(R.string.btn_Cancel)) { input, idx ->
                        onLockedAlertCancel(
                                input,
                                idx
                        )
                    }
                    .setNegativeButton(getString(R.string.go_to_shop)) { input, idx -> onGoToShopClick(input, idx) }
                    .show()
        }
    }

    private fun onLockedAlertCancel(input: DialogInterface, idx: Int) {
        input.dismiss()
    }

    private fun onGoToShopClick(input: DialogInterface, idx: Int) {
        input.dismiss()
        // Dismisses first, then openShop finishes BRActivity with the OPEN_SHOP result.
        openShop()
    }

}
