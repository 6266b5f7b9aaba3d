/*
 * Builds a read-only answer review for one topic. It uses the activity's shared QuizViewModel,
 * waits for its quiz state, then adds text rows for each question: the question, the correct
 * option, and the stored quiz and assessment choices when present. Stored answers come from the
 * topic's reading in the saved progress, found by the component index derived from dataID. An
 * option index outside the options gives an empty text.
 */
package at.velvetix.emurmurprimer.bgreading

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import app.util.ProgressStore
import at.velvetix.emurmurprimer.paid.R
import quiz.QuizHelper
import quiz.QuizViewModel
import thresholds.BaseFragment

/**
 * Lists the topic's quiz questions with the correct answer, the answer given in the quiz and, once
 * taken, the one given in the assessment, as stored in the progress.
 */
class ReviewFragment : BaseFragment() {
    lateinit var activityViewModel: QuizViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        activityViewModel = ViewModelProvider(requireActivity(), viewModelFactory)[QuizViewModel::class.java]
        val view = inflater.inflate(R.layout.fragment_review, container, false)
        // A missing dataID becomes empty, and that value is still passed to the index lookup.
        val dataID = arguments?.getString("dataID") ?: ""
        view.findViewById<TextView>(R.id.review_heading_tv).text =
            listOfNotNull(arguments?.getString("heading_1"), arguments?.getString("heading_2")).joinToString("\n")
        val list = view.findViewById<LinearLayout>(R.id.review_list_ll)
        // The questions come with the loaded quizzes, so the list is built once they are there.
        activityViewModel.quizState.observe(viewLifecycleOwner) { showAnswers(list, dataID) }
        return view
    }

    private fun showAnswers(list: LinearLayout, dataID: String) {
        // Without a quiz run of this activity the questions are taken from a new one; the stored
        // answers are not touched.
        if (activityViewModel.currentQuiz == null) {
            activityViewModel.startQuiz(false)
        }
        val questions = activityViewModel.currentQuiz?.getQuestions()?.questions ?: return
        val index = QuizHelper.getComponentIndex(dataID)
        val progress = ProgressStore.getProgress(getiAuthentication(), requireContext())
        // Only an index inside the readings array is read; otherwise no stored answers are shown.
        // For example, index 2 with two readings gives null.
        val reading = if ((progress.readings?.size ?: 0) > index) progress.readings[index] else null
        list.removeAllViews()
        for (i in questions.indices) {
            // Null questions are skipped but keep their position, so numbering and answer indices
            // stay aligned with the stored arrays.
            val question = questions[i] ?: continue
            // Numbering starts at 1 for display, while i stays the index into the answer arrays.
            addText(list, getString(R.string.review_question_x, i + 1, question.question ?: ""), true)
            addText(list, getString(R.string.review_correct_answer, optionText(question.options, question.answer)), false)
            val preAnswers = reading?.preQuizAnswers
            if (preAnswers != null && preAnswers.size > i) {
                addText(list, getString(R.string.review_your_answer, optionText(question.options, preAnswers[i])), false)
            }
            val postAnswers = reading?.postQuizAnswers
            if (postAnswers != null && postAnswers.size > i) {
                addText(list, getString(R.string.review_assessment_answer, optionText(question.options, postAnswers[i])), false)
            }
        }
    }

    private fun optionText(options: Array<out String?>?, answer: Int): String {
        // For example, answer 3 with three options gives empty text, as do a negative answer and a
        // null option.
        return if (options != null && answer >= 0 && answer < options.size) options[answer] ?: "" else ""
    }

    private fun addText(list: LinearLayout, text: String, bold: Boolean) {
        val textView = TextView(requireContext())
        textView.text = text
        textView.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_dark_gray))
        if (bold) {
            textView.setTypeface(null, Typeface.BOLD)
            // Padding is in pixels: a gap above each question and a small one below it.
            textView.setPadding(0, 24, 0, 4)
        }
        list.addView(textView)
    }
}
