/*
 * Makes the user accept a disclaimer before moving on to purchase details for the product ID it
 * received. onCreateView reads the ID from the "purchaseID" argument into purchaseId, and
 * navigateToPurchaseDetails forwards it unchanged. The checkbox switches which of two buttons is
 * visible. Only the positive button leads on, and it gets its click listener only after the box
 * has been checked.
 */
package at.velvetix.emurmurprimer.ui.shopplans01

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.navigation.Navigation
import app.databinding.ShopDisclaimerBinding
import at.velvetix.emurmurprimer.paid.R
import thresholds.BaseFragment

class ShopDisclaimerFragment : BaseFragment() {

    /**
     * An empty value means no product was passed; onCreateView treats that as a reason to close
     * the activity.
     */
    private var purchaseId: String = ""

    private fun navigateToPurchaseDetails(view: View) {
        val bundle = Bundle()
        bundle.putString("purchaseID", purchaseId)
        val navController = Navigation.findNavController(view)
        navController.navigate(
            R.id.action_ShopDisclaimerFragment_dest_to_ShopPurchaseDetFragment_dest,
            bundle
        )
    }

    private fun onAgreeCheckedChanged(
        binding: ShopDisclaimerBinding,
        buttonView: CompoundButton,
        isChecked: Boolean
    ) {
        if (isChecked) {
            binding.negativeButton.visibility = View.GONE
            binding.positiveButton.visibility = View.VISIBLE
            // Each check sets this listener again, which replaces the previous listener instead of
            // adding a second one.
            binding.positiveButton.setOnClickListener { onContinueClick(it) }
        } else {
            binding.negativeButton.visibility = View.VISIBLE
            binding.positiveButton.visibility = View.GONE
        }
    }

    private fun onContinueClick(view: View) {
        navigateToPurchaseDetails(view)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = ShopDisclaimerBinding.inflate(inflater, container, false)

        binding.headingBinding.headingText.text = getString(R.string.Disclaimer)
        binding.headingBinding.headingLeftButton.visibility = View.GONE
        binding.headingBinding.headingRightButton.visibility = View.GONE

        if (arguments != null)
            purchaseId = arguments?.getString("purchaseID", "") ?: ""

        // finish() only asks the activity to close; this method still wires up the checkbox and
        // returns its view.
        if (purchaseId.length == 0)
            requireActivity().finish()

        binding.checkBox.setOnCheckedChangeListener { buttonView, isChecked ->
            onAgreeCheckedChanged(binding, buttonView, isChecked)
        }

        return binding.root
    }

    companion object {
    }
}
