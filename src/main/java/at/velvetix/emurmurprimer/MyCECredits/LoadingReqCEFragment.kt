/*
 * Submits the session's pending request through the activity-scoped EvaluationViewModel, shows
 * progress while it runs, and finishes the hosting activity once submitState reports SUCCESS.
 * proceedWithRequirement handles both the first attempt and every retry, and it closes the
 * activity when there is nothing to submit. The layout and binding lifecycle follow the
 * form-loading screen, and it reuses LoadingBinding.
 */
package at.velvetix.emurmurprimer.MyCECredits

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.databinding.LoadingBinding
import app.evaluation.EvaluationViewModel
import thresholds.BaseFragment
import state.LoginStatus

class LoadingReqCEFragment : BaseFragment() {

    lateinit var activityViewModel: EvaluationViewModel

    private var binding: LoadingBinding? = null

    private fun getBinding() = binding!!


    private fun onLoadingStateChanged(ls: LoginStatus){
        when(ls){
            LoginStatus.LOADING -> {
                getBinding().tryAgainText.visibility = View.INVISIBLE

                getBinding().progressBar.visibility = View.VISIBLE
            }
            LoginStatus.ERROR -> {
                getBinding().tryAgainText.visibility = View.VISIBLE
                // A retry goes through proceedWithRequirement, which reads the session again. If
                // the request has disappeared in the meantime, the activity closes instead of
                // resubmitting.
                getBinding().tryAgainText.setOnClickListener(this::onRetryClicked)

                getBinding().progressBar.visibility = View.INVISIBLE
            }
            LoginStatus.SUCCESS -> {
                // Finishes the whole activity rather than navigating inside it.
                requireActivity().finish()
            }
        }
    }

    private fun onRetryClicked(v: View){
        proceedWithRequirement()
    }

    // Submits the pending request of the session, or closes the screen when there is none
    private fun proceedWithRequirement(){
        if(activityViewModel.session?.cerequestPojo != null) {
            // The !! reads the session a second time, so it depends on session staying non-null
            // between the check and this line.
            activityViewModel.submitRequest(activityViewModel.session!!.cerequestPojo)
        }else{
            requireActivity().finish()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        activityViewModel = ViewModelProvider(
            requireActivity(),
            viewModelFactory)[EvaluationViewModel::class.java]

        binding = LoadingBinding.inflate(inflater, container, false)

        activityViewModel.toastMessage.value = ""

        // This watches submitState, not the loadingState used for form loading, so only request
        // submission drives this screen.
        activityViewModel.submitState.observe(viewLifecycleOwner, this::onLoadingStateChanged)

        // Runs when the screen is first shown, or after recreation when nothing was submitted yet
        // (a recreated activity keeps following the request already sent). Without a request, the
        // activity closes at once.
        if (savedInstanceState == null || activityViewModel.submitState.value == null) {
            proceedWithRequirement()
        }

        return getBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the binding so the view hierarchy is not retained after the view is destroyed.
        binding = null
    }
}
