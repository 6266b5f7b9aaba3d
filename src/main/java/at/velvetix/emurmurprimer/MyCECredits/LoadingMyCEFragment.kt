/*
 * Shows a progress screen while the activity-scoped EvaluationViewModel loads form data, and moves
 * to the main MyCE destination once loadingState reports SUCCESS. The fragment only observes
 * loadingState here and does not start the first load itself. On ERROR, a retry text appears, and
 * tapping it calls loadFormData again. The view binding exists only between onCreateView and
 * onDestroyView.
 */
package at.velvetix.emurmurprimer.MyCECredits

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import app.databinding.LoadingBinding
import evaluation.LoadingMyCEFragmentDirections
import app.evaluation.EvaluationViewModel
import at.velvetix.emurmurprimer.paid.R
import thresholds.BaseFragment
import state.LoginStatus

class LoadingMyCEFragment : BaseFragment() {

    lateinit var activityViewModel: EvaluationViewModel

    private var binding: LoadingBinding? = null

    /**
     * Non-null accessor that throws a NullPointerException if called before onCreateView or after
     * onDestroyView.
     */
    private fun getBinding() = binding!!

    private fun navigateToMyCEMain(){
        // The nav host sits in the activity layout, so the controller is looked up through the
        // activity rather than through this fragment's own view.
        val navController = Navigation.findNavController(requireActivity(), R.id.nav_host_fragment_content_myce)
        val action = LoadingMyCEFragmentDirections
            .actionLoadingMyCEFragmentToMyCEMainFragmentDest()

        navController.navigate(action)
    }

    private fun onLoadingStateChanged(ls: LoginStatus){
        when(ls){
            LoginStatus.LOADING -> {
                getBinding().tryAgainText.visibility = View.INVISIBLE

                getBinding().progressBar.visibility = View.VISIBLE
            }
            LoginStatus.ERROR -> {
                getBinding().tryAgainText.visibility = View.VISIBLE
                // Each ERROR sets the listener again, replacing the earlier one. Retrying only
                // restarts the load, and the LOADING state that follows hides the text again.
                getBinding().tryAgainText.setOnClickListener(this::onRetryClicked)

                getBinding().progressBar.visibility = View.INVISIBLE
            }
        LoginStatus.SUCCESS -> {
            navigateToMyCEMain()
        }
        }
    }

    private fun onRetryClicked(v: View){
        activityViewModel.loadFormData()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        activityViewModel = ViewModelProvider(
            requireActivity(),
            viewModelFactory)[EvaluationViewModel::class.java]

        binding = LoadingBinding.inflate(inflater, container, false)

        // MyCECreditsActivity shows toastMessage as its header text, so clearing it here leaves
        // that header blank while this screen is shown.
        activityViewModel.toastMessage.value = ""

        // Tying the observer to viewLifecycleOwner stops callbacks after onDestroyView, so
        // getBinding() is not reached once binding is null.
        activityViewModel.loadingState.observe(viewLifecycleOwner, this::onLoadingStateChanged)

        return getBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not held while the fragment
        // instance lives on.
        binding = null
    }
}
