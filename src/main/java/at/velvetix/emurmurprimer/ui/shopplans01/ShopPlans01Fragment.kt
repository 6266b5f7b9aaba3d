/*
 * Shows the standard plan: a monthly price row, a yearly price row, and a third row that restates
 * the yearly price per month, with part of its text in an HTML font color. Prices are read from
 * userInfo().skuEntries by product ID. Tapping a row opens purchase details and passes that same
 * ID in the "purchaseID" argument. The layout is shared with the premium screen, so this fragment
 * has to show standardPlansLayout and hide premiumPlansLayout itself.
 */
package at.velvetix.emurmurprimer.ui.shopplans01

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import app.databinding.ShopPlansBinding
import main.MainViewModel
import thresholds.BaseFragment

class ShopPlans01Fragment : BaseFragment() {

    /**
     * Unlike the CE screen, this goes straight to purchase details without the disclaimer step.
     */
    private fun openPurchase(view: View, id: String) {
        val bundle = Bundle()
        bundle.putString("purchaseID", id)
        val navController = Navigation.findNavController(view)
        navController.navigate(
            at.velvetix.emurmurprimer.paid.R.id.action_ShopPlans01Fragment_dest_to_ShopPurchaseDetFragment_dest,
            bundle
        )
    }

    private fun onMonthlyClick(view: View) {
        openPurchase(view, "emurmur_primer_standard_1_month")
    }

    private fun onYearlyClick(view: View) {
        openPurchase(view, "emurmur_primer_standard_1_year")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Scoped to the activity, so fragments of the same activity share this MainViewModel
        // instance.
        val loginViewModel = viewModelFactory.let() {
            ViewModelProvider(requireActivity(), it).get(MainViewModel::class.java)
        }

        val binding = ShopPlansBinding.inflate(inflater, container, false)
        binding.text1.text = getString(at.velvetix.emurmurprimer.paid.R.string.standard_plan) + " " +
                getString(at.velvetix.emurmurprimer.paid.R.string.Plans)

        binding.text2.text = getString(at.velvetix.emurmurprimer.paid.R.string.ce_For_early_level)

        binding.standardPlansLayout.visibility = View.VISIBLE
        binding.premiumPlansLayout.visibility = View.GONE

        // A missing entry or missing details leaves priceMonthly null, and it is passed to the
        // format as is.
        val priceMonthly = userInfo()
            .skuEntries["emurmur_primer_standard_1_month"]
            ?.skuDetails
            ?.price
        binding.plans1Text.text = getString(
            at.velvetix.emurmurprimer.paid.R.string.ce_price,
            priceMonthly,
            getString(at.velvetix.emurmurprimer.paid.R.string.month)
        )

        val priceYearly = userInfo()
            .skuEntries["emurmur_primer_standard_1_year"]
            ?.skuDetails
            ?.price
        binding.plans2Text.text = getString(
            at.velvetix.emurmurprimer.paid.R.string.ce_price,
            priceYearly,
            getString(at.velvetix.emurmurprimer.paid.R.string.year)
        )

        // Yearly price in micros, shown as an amount per month.
        val priceMicros = userInfo()
            .skuEntries["emurmur_primer_standard_1_year"]
            ?.skuDetails
            ?.priceAmountMicros ?: 0L
        // The float division turns micros into currency units and then spreads them over twelve
        // months. For example, 11,990,000 micros gives 11.99, or about 0.999 a month. With no
        // yearly entry, priceMicros falls back to 0, so 0.0 is formatted.
        val priceMonthlyValue = priceMicros / 1E6f / 12f
        // The three strings are joined into one HTML string before parsing, so any markup
        // characters in these resources are parsed as well.
        val priceMonthly12Monthly = getString(
            at.velvetix.emurmurprimer.paid.R.string.ce_price_12_month_01,
            priceMonthlyValue
        ) +
                "<font color='#6ACC95'> " + getString(at.velvetix.emurmurprimer.paid.R.string.ce_price_12_month_02) + "</font>" +
                getString(at.velvetix.emurmurprimer.paid.R.string.ce_price_12_month_03)

        // SPANNABLE keeps the spans that fromHtml produced, including the colored middle part.
        binding.plans3Text.setText(
            HtmlCompat.fromHtml(
                priceMonthly12Monthly,
                HtmlCompat.FROM_HTML_MODE_COMPACT
            ),
            TextView.BufferType.SPANNABLE
        )

        // The first row buys the monthly product and the second buys the yearly one, matching the
        // prices shown above.
        binding.constraintLayoutC1.setOnClickListener { onMonthlyClick(it) }
        binding.constraintLayoutC2.setOnClickListener { onYearlyClick(it) }

        return binding.root
    }

    companion object {
    }
}
