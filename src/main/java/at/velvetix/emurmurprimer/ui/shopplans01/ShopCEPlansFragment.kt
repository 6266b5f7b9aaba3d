/*
 * Lists three CE purchase options with their store prices and sends a tap on any of them to the
 * disclaimer screen, carrying that product's ID. The three click handlers differ only in the ID
 * they pass to openDisclaimer. That ID must be the same key that onCreateView uses to look up the
 * price in skuEntries.
 */
package at.velvetix.emurmurprimer.ui.shopplans01

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.Navigation
import app.databinding.FragmentShopCePlansBinding
import at.velvetix.emurmurprimer.paid.R
import thresholds.BaseFragment

class ShopCEPlansFragment : BaseFragment() {

    /**
     * The ID is passed under "purchaseID", which ShopDisclaimerFragment reads back; if that value
     * arrives empty, the disclaimer screen closes the activity.
     */
    private fun openDisclaimer(view: View, id: String) {
        val bundle = Bundle()
        bundle.putString("purchaseID", id)
        val navController = Navigation.findNavController(view)
        navController.navigate(
            R.id.action_ShopCEPlansFragment_dest_to_ShopDisclaimerFragment_dest,
            bundle
        )
    }

    private fun onFundamentalsClick(view: View) {
        openDisclaimer(view, "emurmur_primer_ce_fundamentals")
    }

    private fun onIntermediateClick(view: View) {
        openDisclaimer(view, "emurmur_primer_ce_intermediate")
    }

    private fun onAdvancedClick(view: View) {
        openDisclaimer(view, "emurmur_primer_ce_advanced")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentShopCePlansBinding.inflate(inflater, container, false)

        // Show the prices of the store products.
        val fundamentalsPric = userInfo().skuEntries["emurmur_primer_ce_fundamentals"]?.skuDetails?.price
        // The second format argument is a fixed number for each plan and is not taken from the
        // store entry.
        binding.fundamentalsText.text = getString(R.string.ce_price_credits, fundamentalsPric, 5)

        val intermediatePrice = userInfo().skuEntries["emurmur_primer_ce_intermediate"]?.skuDetails?.price
        binding.intermediateText.text = getString(R.string.ce_price_credits, intermediatePrice, 10)

        val advancedPrice = userInfo().skuEntries["emurmur_primer_ce_advanced"]?.skuDetails?.price
        binding.advancedText.text = getString(R.string.ce_price_credits, advancedPrice, 7)

        binding.fundamentalsButton.setOnClickListener { onFundamentalsClick(it) }
        binding.intermediateButton.setOnClickListener { onIntermediateClick(it) }
        binding.advancedButton.setOnClickListener { onAdvancedClick(it) }

        return binding.root
    }

    companion object {
    }
}
