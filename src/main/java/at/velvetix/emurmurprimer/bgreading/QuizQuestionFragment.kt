/*
 * Shows the current question of the activity-scoped QuizViewModel and keeps the picked option in a
 * StatusViewModel scoped to this fragment. A new currentQuestion fills the texts, hides unused
 * rows and resets the selection, and each change of status redraws the four rows. Tapping a row
 * only sets status; Next turns A–D into an index from 0 to 3 and passes it to setQuizAnswer. When
 * that call reports the quiz finished, a pre-quiz leaves straight away, and any other quiz shows a
 * pass or fail dialog based on QuizHelper stats.
 */
package at.velvetix.emurmurprimer.bgreading

import android.content.DialogInterface
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.databinding.QuizQuestionBinding
import at.velvetix.emurmurprimer.data.pojo.QuizQuestion_POJO
import at.velvetix.emurmurprimer.paid.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import quiz.QuizHelper
import quiz.QuizViewModel
import quiz.StatusViewModel
import thresholds.BaseFragment

//Shows a single quiz question with up to four answer options
class QuizQuestionFragment : BaseFragment() {

    private var _binding: QuizQuestionBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!
    lateinit var activityViewModel: QuizViewModel
    /**
     * Scoped to this fragment, so a selection is not shared with other fragments of the activity.
     */
    lateinit var viewModel: StatusViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {

        activityViewModel = ViewModelProvider(requireActivity(),viewModelFactory)[QuizViewModel::class.java]

        viewModel =  ViewModelProvider(this)[StatusViewModel::class.java]
        _binding = QuizQuestionBinding.inflate(inflater, container, false)
        //get arguments
        val bundle = arguments
        // With no arguments or no "heading_2" key, this is null and the heading shows no text.
        val heading2 = bundle?.getString("heading_2")
        binding.quizHeadings.headingText.text = heading2
        binding.quizHeadings.titleText.text = getString(R.string.Knowledge_Assessment)
        activityViewModel.currentQuestion.observe(viewLifecycleOwner){pojo-> updateQuestion(pojo) }
        viewModel.status.observe(viewLifecycleOwner){status->updateOptionStates(status)}
        binding.nextButton.setOnClickListener{view-> onNextClicked(view) }
        binding.q1Layout.setOnClickListener{view-> selectOptionA(view) }
        binding.q2Layout.setOnClickListener{view-> selectOptionB(view) }
        binding.q3Layout.setOnClickListener{view-> selectOptionC(view) }
        binding.q4Layout.setOnClickListener{view-> selectOptionD(view) }
        return binding.root
    }

    private fun updateQuestion(pojo : QuizQuestion_POJO) {
        if (_binding != null) {
            // Clearing the selection stops a pick from the previous question carrying over; Next
            // does nothing until a new option is tapped.
            viewModel.status.value = StatusViewModel.SelectedOption.NOT_DEFINE
            // Shown as 1-based, so an index of 0 reads "Question 1"; with no current quiz it falls
            // back to 1.
            val curIndex = (activityViewModel.currentQuiz?.getCurrentIndex()?:0)+1
            // With no quiz or no question list this is 0, giving "Question 1 of 0" and a progress
            // of 0.
            val nQuesNums = activityViewModel.currentQuiz?.getQuestions()?.questions?.size ?:0
            binding.questionNumberText.text = getString(R.string.Question_x_of_y, curIndex, nQuesNums)
            binding.questionText.text = pojo.question ?: ""
            val progress = computeProgress(nQuesNums, curIndex)
            binding.progressBar.progress = progress
            // With fewer than four options, the unused rows are hidden, so they can't be picked.
            if (pojo.options.size > 0) binding.q1Text.text = pojo.options[0] ?: ""
            if (pojo.options.size > 1) binding.q2Text.text = pojo.options[1] ?: ""
            if (pojo.options.size > 2) binding.q3Text.text = pojo.options[2] ?: ""
            if (pojo.options.size > 3) binding.q4Text.text = pojo.options[3] ?: ""
            binding.q1Layout.visibility = if (pojo.options.size > 0) View.VISIBLE else View.GONE
            binding.q2Layout.visibility = if (pojo.options.size > 1) View.VISIBLE else View.GONE
            binding.q3Layout.visibility = if (pojo.options.size > 2) View.VISIBLE else View.GONE
            binding.q4Layout.visibility = if (pojo.options.size > 3) View.VISIBLE else View.GONE
        }
    }

    private fun updateOptionStates(status: StatusViewModel.SelectedOption) {
        // A row is drawn blue, checked and bold only when status matches its letter, so NOT_DEFINE
        // draws all four gray and normal.
        if (_binding != null) {
            binding.q1Layout.setBackgroundResource(
                if(status==StatusViewModel.SelectedOption.A) R.drawable.radio_question_bg_blue else R.drawable.radio_question_bg_gray)
            binding.q1HeadingText.setBackgroundResource(
                if(status==StatusViewModel.SelectedOption.A) R.drawable.radio_checked else R.drawable.radio_unchecked)

            binding.q2Layout.setBackgroundResource(
                if(status==StatusViewModel.SelectedOption.B) R.drawable.radio_question_bg_blue else R.drawable.radio_question_bg_gray)
            binding.q2HeadingText.setBackgroundResource(
                if(status==StatusViewModel.SelectedOption.B) R.drawable.radio_checked else R.drawable.radio_unchecked)

            binding.q3Layout.setBackgroundResource(
                if(status==StatusViewModel.SelectedOption.C) R.drawable.radio_question_bg_blue else R.drawable.radio_question_bg_gray)
            binding.q3HeadingText.setBackgroundResource(
                if(status==StatusViewModel.SelectedOption.C) R.drawable.radio_checked else R.drawable.radio_unchecked)

            binding.q4Layout.setBackgroundResource(
                if(status==StatusViewModel.SelectedOption.D) R.drawable.radio_question_bg_blue else R.drawable.radio_question_bg_gray)
            binding.q4HeadingText.setBackgroundResource(
                if(status==StatusViewModel.SelectedOption.D) R.drawable.radio_checked else R.drawable.radio_unchecked)

            binding.q1Text.setTypeface(null, if(status==StatusViewModel.SelectedOption.A) Typeface.BOLD else Typeface.NORMAL)
            binding.q2Text.setTypeface(null, if(status==StatusViewModel.SelectedOption.B) Typeface.BOLD else Typeface.NORMAL)
            binding.q3Text.setTypeface(null, if(status==StatusViewModel.SelectedOption.C) Typeface.BOLD else Typeface.NORMAL)
            binding.q4Text.setTypeface(null, if(status==StatusViewModel.SelectedOption.D) Typeface.BOLD else Typeface.NORMAL)



        }
    }

    private fun onNextClicked(view: View) {
        // With a null or NOT_DEFINE status none of the branches match and the tap is ignored.
        val status = viewModel.status.value
        if (status == StatusViewModel.SelectedOption.A) submitAnswer(0)
        else if (status == StatusViewModel.SelectedOption.B) submitAnswer(1)
        else if (status == StatusViewModel.SelectedOption.C) submitAnswer(2)
        else if (status == StatusViewModel.SelectedOption.D) submitAnswer(3)
    }

    private fun selectOptionA(view: View) {
        viewModel.status.value = StatusViewModel.SelectedOption.A
    }

    private fun selectOptionB(view: View) {
        viewModel.status.value = StatusViewModel.SelectedOption.B
    }

    private fun selectOptionC(view: View) {
        viewModel.status.value = StatusViewModel.SelectedOption.C
    }

    private fun selectOptionD(view: View) {
        viewModel.status.value = StatusViewModel.SelectedOption.D
    }

    /**
     * id is the zero-based position of the option in pojo.options.
     */
    private fun submitAnswer(id: Int) {
        val quizFinished = activityViewModel.setQuizAnswer(id)
        // A finished pre-quiz, or a finished quiz when currentQuiz is null, deactivates and goes
        // back without a result dialog.
        if(quizFinished && (activityViewModel.currentQuiz?.isPreQuiz()?:true)){
            activityViewModel.setActive(false)
            requireActivity().onBackPressed()
            return
        }
        if (quizFinished) {
            //Last question, lets pick the results!
            val context = requireContext()
            val sid = getiAuthentication()
            // The first value of the stats pair is used as the number of correct answers.
            val stats = QuizHelper.getStats(context, sid, activityViewModel.topic.dataID)
            val numCorrect = stats.first
            // The pass mark is a fixed 4 correct answers, whatever the question count: 4 or more
            // passes, 3 fails.
            if (numCorrect >= 4) {
                showQuizPassedDialog()
            } else {
                showQuizFailedDialog()
            }
        }
    }

    private fun showQuizFailedDialog() {
        val context = context
        // If the fragment is no longer attached, context is null and no dialog is shown.
        if (context != null) {
            MaterialAlertDialogBuilder(context)
                .setTitle(getString(R.string.title_quiz_failed))
                .setMessage(getString(R.string.message_quiz_failed))
                .setPositiveButton(getString(R.string.dialog_Continue)) { di, i -> onFailedDialogContinue(di,i) }
                .setNegativeButton(getString(R.string.retake_assessment)) { di,i-> onRetakeClicked(di,i) }
                .show()
        }
    }

    private fun onFailedDialogContinue(di: DialogInterface, i: Int) {
        di.dismiss()
        // Deactivates the quiz before going back.
        activityViewModel.setActive(false)
        requireActivity().onBackPressed()
    }

    private fun onRetakeClicked(di: DialogInterface, i: Int) {
        // The dialog is closed first and the fragment stays, so questions the view model emits
        // after startQuiz(false) are drawn by updateQuestion.
        di.dismiss()
        activityViewModel.startQuiz(false)
    }

    private fun showQuizPassedDialog() {
        val context = context
        if (context != null) {
            MaterialAlertDialogBuilder(context)
                .setTitle(getString(R.string.result_CONGRATULATIONS))
                .setMessage(getString(R.string.message_quiz_passed))
                .setPositiveButton(getString(R.string.btn_Proceed)) { di, i -> dismissDialog(di,i) }
                .setOnDismissListener { dialog ->
                    onPassedDialogDismissed(dialog)
                }.show()
        }
    }

    private fun dismissDialog(di: DialogInterface, i: Int) {
        // Proceed only closes the dialog; deactivating and going back are done by the dismiss
        // listener.
        di.dismiss()
    }

    private fun onPassedDialogDismissed(dialog: DialogInterface?) {
        activityViewModel.setActive(false)
        val activity = requireActivity()
        activity?.onBackPressed()
    }

    /**
     * Counts the questions before the current one: curIndex 3 of nQ 5 gives 2/5·100 = 40, and the
     * last of 5 gives 80. A count of 0 gives 0, and the result is kept within 0..100.
     */
    private fun computeProgress(nQ: Int, curIndex: Int): Int {
        val progressPrev = (curIndex-1).toFloat()
        var progress = (if (nQ==0) 0 else (progressPrev / nQ * 100 ).toInt())
        if(progress <= 0 )progress = 0
        if(progress >= 100 )progress = 100
        return progress
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view reference; the observers tied to viewLifecycleOwner stop at this point
        // too.
        _binding = null
    }
}
