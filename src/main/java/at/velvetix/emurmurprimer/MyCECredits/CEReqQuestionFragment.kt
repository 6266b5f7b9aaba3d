/*
 * Shows the current question of a CE request flow with its subquestions, building an input view
 * for each and writing every answer into the session's cerequestPojo held by an activity-scoped
 * EvaluationViewModel. Each change of the view model's currentQuestion LiveData rebuilds the input
 * views and updates the progress bar. Text fields save through a TextWatcher and radio groups
 * through checked-change listeners, and both pass into saveAnswer. saveAnswer writes the answer to
 * a named cmeUser field or to a numeric evaluation ID. Next checks the saved request for the
 * question and each subquestion before advancing or opening the loading screen, and Back selects
 * the previous index.
 */
package at.velvetix.emurmurprimer.MyCECredits

import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider

import at.velvetix.emurmurprimer.data.pojo.Question
import at.velvetix.emurmurprimer.paid.R

import com.google.android.material.textfield.TextInputEditText

import myce.CEReqQuestionFragmentDirections
import app.evaluation.EvaluationViewModel

import com.google.gson.Gson

import timber.log.Timber

import com.google.android.material.dialog.MaterialAlertDialogBuilder

import thresholds.BaseFragment

import java.util.regex.Pattern

import app.databinding.CereqQuestionBinding
import app.databinding.TextInputBinding
import androidx.navigation.Navigation

class CEReqQuestionFragment : BaseFragment() {
    
    /**
     * Set in onCreateView and cleared in onDestroyView, so getBinding only works while the view
     * exists.
     */
    private var binding: CereqQuestionBinding? = null
    
    
    
    /**
     * Scoped to the activity, so its session and answers are shared with other fragments in the
     * same activity; it is assigned in onCreateView.
     */
    lateinit var activityViewModel: EvaluationViewModel
    /**
     * Root of the text field with evaluationID 1800, which stays GONE unless question 1700 is
     * answered "Yes"; each rebuild replaces it.
     */
    private var hiddenItemView: View? = null
    
    /**
     * Matched against Question.type (text, selection) and Question.layout (the input styles in
     * applyInputType).
     */
    private val formType = "form"
    private val textType = "text"
    private val selectionType = "selection"
    private val defaultType = "default"
    private val multilineType = "multiline"
    private val multilineEmailType = "multiline_email_no_capitolize_no_edit"
    private val multilineNumpadType = "multiline_numpad"
    private val numpadType = "numpad"
    
    /**
     * Saves the field's text on every change, keyed by the tag set in addTextQuestion.
     */
    private class AnswerTextWatcher(
        private val pattern: Pattern?,
        private val fragment: CEReqQuestionFragment,
        private val binding: TextInputBinding
    ) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        /**
         * With a pattern, only text that fully matches is saved, so partial input keeps the last
         * valid value. For example, with \d{5}, "1234" saves nothing and "12345" saves. Empty text
         * is always saved, which clears the stored answer to "".
         */
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            if (pattern != null) {
                if (pattern.matcher(s).matches()) {
                    fragment.saveAnswer(binding.qItemTextTiet.tag, s)
                }
            } else {
                fragment.saveAnswer(binding.qItemTextTiet.tag, s)
            }
            if (s?.length == 0) {
                fragment.saveAnswer(binding.qItemTextTiet.tag, s)
            }
        }
        
        override fun afterTextChanged(editable: Editable?) {}
    }
    
    
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        activityViewModel = ViewModelProvider(requireActivity(), viewModelFactory)
            .get(EvaluationViewModel::class.java)
        binding = CereqQuestionBinding.inflate(inflater, container, false)
        
        // Bound to viewLifecycleOwner, so the observer stops when the view is destroyed and
        // receives the current question again when a new view is created.
        activityViewModel.currentQuestion.observe(viewLifecycleOwner) {
            onQuestionChanged(it)
        }
        
        getBinding().nextButton.setOnClickListener {
            onNextClicked()
        }
        
        getBinding().backButton.setOnClickListener {
            goToPreviousQuestion()
        }
        
        return getBinding().root
    }
    
    /**
     * Save the question + value to the shared CERequest (for the CE form).
     */
    private fun saveAnswer(question: Any?, value: Any?) {
        // A String tag is a profile label and an Int tag is an evaluation ID. Any other tag,
        // including null, becomes "" and only the final log runs.
        val q: String = when (question) {
            is String -> question
            is Int -> question.toString()
            else -> ""
        }
        // Non-text or empty values are stored as "".
        val v: String = if (value is CharSequence && value.isNotEmpty()) value.toString() else ""
        // If the session, request or cmeUser is null, the profile assignments below are skipped.
        val request = activityViewModel.session?.cerequestPojo
        val cmeUser = request?.cmeUser
        
        when (q) {
            "Practice" -> cmeUser?.practice      = v
            "Titles" -> cmeUser?.titles        = v
            "First Name" -> cmeUser?.firstName     = v
            "Last Name" -> cmeUser?.lastName      = v
            "Address" -> cmeUser?.address       = v
            "City" -> cmeUser?.city          = v
            "State" -> cmeUser?.state         = v
            "Zip Code" -> cmeUser?.zip            = v
            "Email Address" -> cmeUser?.email          = v
            "Telephone" -> cmeUser?.telephone      = v
            "Fax" -> cmeUser?.fax            = v
            "License Number" -> cmeUser?.licenseNumber  = v
            "State Issued" -> cmeUser?.stateIssued     = v
            else -> {
                // For example, tag 1700 with value "Yes" stores answer "Yes" under evaluation
                // 1700.
                if (q.isNotEmpty()) {
                    // q stores the evaluation ID as a numeric string for non-CME questions
                    activityViewModel.session?.cerequestPojo?.setEvaluation(q.toInt(), v)
                }
            }
        }
        
        // Logs the whole request as JSON after every save.
        activityViewModel.session?.cerequestPojo?.let {
            Timber.d("CERequest ${Gson().toJson(it)}")
        }
    }
    
    private fun applyInputType(editText: TextInputEditText, inputType: String?) {
        // A null or unknown layout value falls back to TYPE_CLASS_TEXT.
        val type = when (inputType) {
            // Both numpad layouts give TYPE_CLASS_NUMBER. The email layout combines the text class
            // with the email-address variation and has no multi-line flag.
            defaultType -> InputType.TYPE_CLASS_TEXT
            multilineType -> InputType.TYPE_CLASS_TEXT or
                    InputType.TYPE_TEXT_FLAG_MULTI_LINE
            multilineEmailType -> InputType.TYPE_CLASS_TEXT or
                    InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
            multilineNumpadType -> InputType.TYPE_CLASS_NUMBER
            numpadType -> InputType.TYPE_CLASS_NUMBER
            else -> InputType.TYPE_CLASS_TEXT
        }
        editText.inputType = type
    }
    
    
    private fun onQuestionChanged(question: Question?) {
        val currentBinding = binding
        // Ignores updates when the view is gone or no question is selected.
        if (currentBinding != null && question != null) {
            bindQuestion(currentBinding, question)
            
            val session = activityViewModel.session
            val nQ = session?.questions?.size ?: 0
            val curIdx = session?.currentQuestion ?: 0
            val progress = calculateProgress(nQ, curIdx)
            currentBinding.progressBar.progress = progress
        }
    }
    
    private fun bindQuestion(_binding: CereqQuestionBinding, question: Question) {
        
        // postValue delivers the heading to observers asynchronously, and a missing heading posts
        // "".
        activityViewModel.toastMessage.postValue(question.heading ?: "")
        _binding.questionTextView.text = question.question ?: ""
        
        // Clears the previous question's inputs; without this, views from earlier questions would
        // pile up in the layout.
        _binding.subquestionsLl.removeAllViews()
        
        // Add all question views
        addQuestionView(_binding.subquestionsLl, question)
        if (!question.subquestions.isNullOrEmpty()) {
            for (subquestion in question.subquestions) {
                addQuestionView(_binding.subquestionsLl, subquestion)
            }
        }
    }
    
    private fun addQuestionView(
        linearLayout: LinearLayout,
        question: Question
    ) {
        // Types other than text and selection add no view.
        when (question.type) {
            textType -> addTextQuestion(linearLayout, question)
            selectionType -> addSelectionQuestion(linearLayout, question)
        }
    }
    
    private fun addSelectionQuestion(
        linearLayout: LinearLayout,
        question: Question
    ) {
        val options = question.options
        if (!options.isNullOrEmpty()) {
            val radioGroup = RadioGroup(context)
            radioGroup.removeAllViews()
            // The evaluation ID tag makes saveAnswer take its Int branch. A null ID leaves the tag
            // null, so selections are not saved.
            radioGroup.tag = question.evaluationID
            
            val count = options.size
            for (i in 0 until count) {
                val radioButton = RadioButton(context)
                radioButton.text = options[i]
                // The option text doubles as the saved answer value.
                radioButton.tag = options[i]
                // RadioGroup unchecks the previous button when another is chosen, so this fires
                // for both buttons; onOptionChecked acts only on the checked one.
                radioButton.setOnCheckedChangeListener { button, isChecked ->
                    onOptionChecked(radioGroup, this, button, isChecked = isChecked)
                }
                radioGroup.addView(radioButton)
            }
            
            linearLayout.addView(radioGroup)
        }
    }
    
    private fun addTextQuestion(
        linearLayout: LinearLayout,
        question: Question
    ) {
        // Inflated without attaching; the view is added to subquestionsLl at the end of this
        // method, after its listener and visibility are set.
        val itemBinding: TextInputBinding =
            DataBindingUtil.inflate(layoutInflater, R.layout.layout_myce_item_q_text, linearLayout, false)
        
        
        // The tag starts as the question text, which saveAnswer matches against profile labels. A
        // positive evaluationID replaces it with the Int ID, so profile fields need a null or
        // non-positive ID.
        itemBinding.qItemTextTiet.tag = question.question
        if ((question.evaluationID ?: 0) > 0) {
            itemBinding.qItemTextTiet.tag = question.evaluationID
        }
        
        itemBinding.titleTv.text = question.question ?: ""
        // IDs 1900 and 2000 show no title, and isQuestionAnswered always accepts them.
        if (question.evaluationID == 1900) {
            itemBinding.titleTv.visibility = View.GONE
        } else if (question.evaluationID == 2000) {
            itemBinding.titleTv.visibility = View.GONE
        }
        itemBinding.qItemTextTiet.setHint(question.text ?: "")
        
        applyInputType(itemBinding.qItemTextTiet, question.layout);
        
        // A null or empty regex gives no pattern, so every edit is saved.
        val pattern =
            if (question.regex.isNullOrEmpty()) null else Pattern.compile(question.regex)
        itemBinding.qItemTextTiet.addTextChangedListener(
            AnswerTextWatcher(
                pattern,
                this,
                itemBinding
            )
        )
        
        //save hidden item view
        if (question.evaluationID == 1800) {
            // Hidden at each rebuild; only onOptionChecked reveals it.
            hiddenItemView = itemBinding.root
            setHiddenItemVisible(visible = false)
        }
        
        getBinding().subquestionsLl.addView(itemBinding.root)
    }
    
    private fun onOptionChecked(
        radioGroup: RadioGroup,
        fragment: CEReqQuestionFragment,
        button: CompoundButton,
        isChecked: Boolean
    ) {
        if (isChecked) {
            // The group tag is the evaluation ID and the button tag is the option text.
            val questionId = radioGroup.tag
            val answer = button.tag
            
            fragment.saveAnswer(questionId, answer)
            // Only "Yes" on question 1700 reveals the 1800 field. A checked option in any other
            // group, or any other answer to 1700, hides it.
            val isVisible = questionId == 1700 && answer == "Yes"
            fragment.setHiddenItemVisible(isVisible)
        }
    }
    
    private fun showError(message: String?) {
        // A null or empty message shows no dialog, and nothing is shown if the fragment has no
        // context.
        if (!message.isNullOrEmpty()) {
            val ctx  = context ?: return
            val alert = MaterialAlertDialogBuilder(ctx)
            alert.setTitle("Input Error").setMessage(message)
                .setPositiveButton(getString(R.string.btn_Ok)) { dialog: DialogInterface, _: Int ->
                    dialog.dismiss()
                }
            alert.show()
        }
    }
    
    private fun goToPreviousQuestion() {
        // On the first question (index 0) this passes -1 to selectQuestion without a lower-bound
        // check here.
        val index = (activityViewModel.session?.currentQuestion ?: 0) - 1
        val session = activityViewModel.session
        
        activityViewModel.selectQuestion(session, index)
    }
    
    private fun setHiddenItemVisible(visible: Boolean) {
        hiddenItemView?.visibility = if (visible) View.VISIBLE else View.GONE
    }
    
    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references; later calls to getBinding fail until onCreateView runs again.
        binding = null
    }
    
    private fun getBinding(): CereqQuestionBinding {
        // Throws NullPointerException if called before onCreateView or after onDestroyView.
        return binding!!
    }
    
    private fun calculateProgress(nQ: Int, curIdx: Int): Int {
        // Uses curIdx - 1, so 10 questions at index 3 gives (2 / 10) * 100 = 20. Index 0 gives
        // -10, which is clamped to 0. No questions also gives 0.
        var progress = if (nQ == 0) {
            0
        } else {
            (((curIdx - 1).toFloat() / nQ) * 100).toInt()
        }
        
        if (progress <= 0) {
            progress = 0
        }
        if (progress >= 100) {
            progress = 100
        }
        
        return progress
    }
    
    private fun isQuestionAnswered(q: Question): Boolean {
        val question = q.question
        val request = activityViewModel.session?.cerequestPojo
        val cmeUser = request?.cmeUser
        
        // Label checks run first and match by substring, so order matters. "Email Address"
        // precedes "Address" and "State Issued" precedes "State", so each is judged by its own
        // field. Any question whose text contains a label uses the profile field, even if it has
        // an evaluation ID.
        return when {
            // --- CME profile fields ---
            question.contains("Practice") -> !cmeUser?.practice.isNullOrEmpty()
            question.contains("Titles") -> !cmeUser?.titles.isNullOrEmpty()
            question.contains("First Name") -> !cmeUser?.firstName.isNullOrEmpty()
            question.contains("Last Name") -> !cmeUser?.lastName.isNullOrEmpty()
            question.contains("Email Address") -> !cmeUser?.email.isNullOrEmpty()
            question.contains("Address") -> !cmeUser?.address.isNullOrEmpty()
            question.contains("City") -> !cmeUser?.city.isNullOrEmpty()
            question.contains("State Issued") -> !cmeUser?.stateIssued.isNullOrEmpty()
            question.contains("State") -> !cmeUser?.state.isNullOrEmpty()
            question.contains("Zip Code") -> !cmeUser?.zip.isNullOrEmpty()
            question.contains("Telephone") -> !cmeUser?.telephone.isNullOrEmpty()
            question.contains("Fax") -> !cmeUser?.fax.isNullOrEmpty()
            question.contains("License Number") -> !cmeUser?.licenseNumber.isNullOrEmpty()
            
            // --- Evaluation-backed questions (use request.getEvaluation) ---
            q.evaluationID == 1800 -> {
                // Evaluation 1800 is required only when 1700 has the saved answer "Yes"; otherwise
                // it passes.
                if (request?.getEvaluation(1700)?.answer == "Yes") {
                    val evaluation = request?.getEvaluation(q.evaluationID ?: return false)
                    !evaluation?.answer.isNullOrEmpty()
                } else true
            }
            
            q.evaluationID == 1900 -> true
            q.evaluationID == 2000 -> true
            
            (q.evaluationID ?: 0) > 0 -> {
                val evaluation = request?.getEvaluation(q.evaluationID!!)
                !evaluation?.answer.isNullOrEmpty()
            }
            
            // -1 always passes. A question with a null, zero or other negative ID and no matching
            // label fails.
            q.evaluationID == -1 -> true
            
            else -> false
        }
    }
    
    private fun onNextClicked() {
        // Validates against the question currently held in the LiveData.
        goToNextQuestion(binding, activityViewModel.currentQuestion.value)
    }
    
    private fun navigateToLoading() {
        val action = CEReqQuestionFragmentDirections.actionCEReqQuestionFragmentToLoadingReqCEFragmentDest()
        // Looks up the controller through the activity's nav host, not this fragment's own view.
        val navController = Navigation.findNavController(requireActivity(), R.id.nav_host_fragment_content_myce)
        navController.navigate(action)
    }
    
    private fun goToNextQuestion(currentBinding: CereqQuestionBinding?, question: Question?) {
        if (currentBinding == null || question == null) return
        
        // The parent question is checked first, then each subquestion in order. The first failure
        // shows its error message and stops navigation.
        if (!isQuestionAnswered(question)) {
            showError(question.errorMessage)
            return
        }
        if (!question.subquestions.isNullOrEmpty()) {
            for (subquestion in question.subquestions) {
                if (!isQuestionAnswered(subquestion)) {
                    showError(subquestion.errorMessage)
                    return
                }
            }
        }
        
        val curIdx = activityViewModel.session?.currentQuestion ?: 0
        val count = activityViewModel.session?.questions?.size ?: 0
        
        // With 5 questions, indexes 0 to 3 advance by one and index 4 opens the loading screen;
        // with no questions nothing happens.
        if (count > 0 && count > curIdx + 1) {
            activityViewModel.selectQuestion(activityViewModel.session, curIdx + 1)
        } else if (count > 0 && count <= curIdx + 1) {
            navigateToLoading()
        }
    }
}
