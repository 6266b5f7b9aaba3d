/*
 * Shows a spinner or a retry text depending on the quizState of the activity-scoped QuizViewModel.
 * On SUCCESS it sets a pre-quiz or post-quiz flag on that view model and then moves to the
 * overview destination. Because the view model belongs to the activity, the flags it sets are
 * shared with the other fragments of the quiz flow. The binding only exists between onCreateView
 * and onDestroyView.
 */
package at.velvetix.emurmurprimer.bgreading

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import state.LoginStatus
import app.databinding.LoadingFragmentBinding
import app.util.PrefsStore
import at.velvetix.emurmurprimer.paid.R
import quiz.LoadingFragmentDirections
import quiz.QuizHelper
import quiz.QuizViewModel
import thresholds.BaseFragment

//Loading screen shown while the quiz data is loaded; opens the overview once loading succeeds.
class LoadingFragment : BaseFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so the view is not kept after it is
     * destroyed.
     */
    private var _binding: app.databinding.LoadingFragmentBinding? = null
    /**
     * Throws if read outside the view lifecycle, because of the non-null assertion.
     */
    private val binding get() = _binding!!
    lateinit var activityViewModel: QuizViewModel

    private fun navigateToBROverview() {
        val actionCollection = Navigation.findNavController(requireActivity(), R.id.nav_host_fragment_content_quiz)
        val action = LoadingFragmentDirections.actionLoadingDestToBROverviewFragmentDest()
        actionCollection.navigate(action)
    }

    /**
     * States other than LOADING, ERROR and SUCCESS leave the views unchanged.
     */
    private fun handleLoadingState(state: LoginStatus) {
        if (state == LoginStatus.LOADING) {
            binding.signalTryAgainText.visibility = View.INVISIBLE
            binding.signalProgress.visibility = View.VISIBLE
        } else if (state == LoginStatus.ERROR) {
            binding.signalTryAgainText.visibility = View.VISIBLE
            // Set again on each ERROR, which replaces the previous listener, so a tap never runs
            // more than one retry.
            binding.signalTryAgainText.setOnClickListener { v -> retryLoading(v) }
            binding.signalProgress.visibility = View.INVISIBLE
        } else if (state == LoginStatus.SUCCESS) {
            //Data loaded successfully, navigate to the overview page
            val context = requireContext()
            val sid = getiAuthentication()
            // When QuizHelper.isAvailable returns false, the pre-quiz is marked done; otherwise
            // the post-quiz flag is taken from the PrefsStore dialog preference. Navigation
            // follows in both cases.
            if (!QuizHelper.isAvailable(context, sid, activityViewModel.topic.dataID)) {
                activityViewModel.setPreQuizDone(true)
            } else {
                activityViewModel.setPostQuizDone(PrefsStore.isShowPostQuizDialog(this.context))
            }
            navigateToBROverview()
        }
    }

    private fun retryLoading(v: View) {
        // The states that loadQuizzes produces come back through the quizState observer into
        // handleLoadingState.
        activityViewModel.loadQuizzes()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {

        activityViewModel = ViewModelProvider(requireActivity(),viewModelFactory)[QuizViewModel::class.java]

        _binding = app.databinding.LoadingFragmentBinding.inflate(inflater, container, false)

        // LiveData sends its latest value to a new active observer, so a state that is already
        // SUCCESS navigates as soon as the view starts.
        activityViewModel.quizState.observe(viewLifecycleOwner) {state->handleLoadingState(state)}

        return binding.root

    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
