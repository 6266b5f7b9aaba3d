/*
 * Shows the details of one subscription or course purchase and hands the chosen purchase ID back
 * to the calling activity. onCreateView reads the ID from the fragment arguments and looks up its
 * price in the view model's SKU map. It then picks label and value strings for one of seven known
 * IDs and writes them into the binding. A tap on the content layout calls finishWithPurchase,
 * which returns the ID as the activity result and closes the activity.
 */
package at.velvetix.emurmurprimer.ui.shopplans01

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import app.databinding.PurchaseDetailBinding
import at.velvetix.emurmurprimer.paid.R
import thresholds.BaseFragment

/**
 *  Fragmento con el detalle de la compra seleccionada
 */
class ShopPurchaseDetFragment : BaseFragment() {
    /**
     * Kept as a field so the click listener set in onCreateView can still read the ID after the
     * method returns.
     */
    private var purchaseId: String = ""

    /**
     * Sets RESULT_OK with the ID under the extra key "OPEN_SUBSCRIPTION_PURCHASE_ID", then
     * finishes the host activity. The caller receives the result through its activity-result
     * callback and must read that key. requireActivity throws if the fragment is no longer
     * attached.
     */
    fun finishWithPurchase(purchaseID: String) {
        val returnIntent = Intent()
        returnIntent.putExtra("OPEN_SUBSCRIPTION_PURCHASE_ID", purchaseID)
        requireActivity().setResult(RESULT_OK, returnIntent)
        requireActivity().finish()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        val binding = PurchaseDetailBinding.inflate(inflater, container, false)
        // The header text set here is replaced at the end of onCreateView by headerTitle. Both
        // visibility lines hide the action and content rows of the included section.
        binding.includedDetails.titleText.text = getString(R.string.subscription_details)
        binding.includedDetails.actionLayout.visibility=View.GONE
        binding.includedDetails.contentLayout.visibility=View.GONE
        // A missing argument, or a null value under "purchaseID", becomes the empty string.
        purchaseId = arguments?.getString("purchaseID", "") ?: ""
        // finish() only asks the activity to close, so the rest of this method still runs. With an
        // empty ID no branch below matches, and the views get empty text.
        if(purchaseId.isEmpty()) {
            requireActivity().finish()
        }
        // These empty defaults stay in place for any ID not matched below, so an unknown product
        // shows blank fields.
        var headerTitle: String = ""
        var titleLabel: String = ""
        var titleValue: String = ""
        var lengthLabel: String = ""
        var lengthValue: String = ""
        var contentLabel: String = ""
        var contentValue: String = ""
        var priceLabel: String = ""
        var priceValue: String = ""

        // The lookup is keyed by the purchase ID. A missing entry or missing SKU details leaves
        // price null, and that null is still passed to the price format string.
        val entry = viewModel().skuItems()[purchaseId]
        val price = entry?.skuDetails()?.price

        // IDs are compared as exact strings. The four subscription branches differ only in plan
        // name, length and content. For example, "emurmur_primer_premium_1_year" gives
        // premium_plan in the title, x_year formatted with 1, and Full_Access as the content.
        if(purchaseId == "emurmur_primer_standard_1_month") {
            headerTitle = getString(R.string.subscription_details)
            titleLabel = getString(R.string.Subscription_title)
            titleValue = getString(R.string.ce_deteails_title_2, getString(R.string.standard_plan))
            lengthLabel = getString(R.string.Length)
            lengthValue = getString(R.string.x_month, 1)
            contentLabel = getString(R.string.Subscription_content)
            contentValue = getString(R.string.standard_content)
            priceLabel = getString(R.string.Price)
            priceValue = getString(R.string.ce_deteails_price, price)
        }
        else if(purchaseId == "emurmur_primer_standard_1_year") {
            headerTitle = getString(R.string.subscription_details)
            titleLabel = getString(R.string.Subscription_title)
            titleValue = getString(R.string.ce_deteails_title_2, getString(R.string.standard_plan))
            lengthLabel = getString(R.string.Length)
            lengthValue = getString(R.string.x_year, 1)
            contentLabel = getString(R.string.Subscription_content)
            contentValue = getString(R.string.standard_content)
            priceLabel = getString(R.string.Price)
            priceValue = getString(R.string.ce_deteails_price, price)
        }
        else if(purchaseId == "emurmur_primer_premium_1_month") {
            headerTitle = getString(R.string.subscription_details)
            titleLabel = getString(R.string.Subscription_title)
            titleValue = getString(R.string.ce_deteails_title_2, getString(R.string.premium_plan))
            lengthLabel = getString(R.string.Length)
            lengthValue = getString(R.string.x_month, 1)
            contentLabel = getString(R.string.Subscription_content)
            contentValue = getString(R.string.Full_Access)
            priceLabel = getString(R.string.Price)
            priceValue = getString(R.string.ce_deteails_price, price)
        }
        else if(purchaseId == "emurmur_primer_premium_1_year") {
            headerTitle = getString(R.string.subscription_details)
            titleLabel = getString(R.string.Subscription_title)
            titleValue = getString(R.string.ce_deteails_title_2, getString(R.string.premium_plan))
            lengthLabel = getString(R.string.Length)
            lengthValue = getString(R.string.x_year, 1)
            contentLabel = getString(R.string.Subscription_content)
            contentValue = getString(R.string.Full_Access)
            priceLabel = getString(R.string.Price)
            priceValue = getString(R.string.ce_deteails_price, price)
        }
        else if(purchaseId == "emurmur_primer_ce_fundamentals") {
            // The three course branches use the purchase_details header, the Title and Content
            // labels, and one fixed length string. Only the level name and the content text differ
            // between them.
            headerTitle = getString(R.string.purchase_details)
            titleLabel = getString(R.string.Title)
            titleValue = getString(R.string.ce_deteails_title, getString(R.string.Fundamentals))
            lengthLabel = getString(R.string.Length)
            lengthValue = getString(R.string.ce_deteails_lenght)
            contentLabel = getString(R.string.Content)
            contentValue = getString(R.string.ce_fundamental_content)
            priceLabel = getString(R.string.Price)
            priceValue = getString(R.string.ce_deteails_price, price)
        }
        else if(purchaseId == "emurmur_primer_ce_intermediate") {
            headerTitle = getString(R.string.purchase_details)
            titleLabel = getString(R.string.Title)
            titleValue = getString(R.string.ce_deteails_title, getString(R.string.Intermediate))
            lengthLabel = getString(R.string.Length)
            lengthValue = getString(R.string.ce_deteails_lenght)
            contentLabel = getString(R.string.Content)
            contentValue = getString(R.string.ce_intermediate_content)
            priceLabel = getString(R.string.Price)
            priceValue = getString(R.string.ce_deteails_price, price)
        }
        else if(purchaseId == "emurmur_primer_ce_advanced") {
            headerTitle = getString(R.string.purchase_details)
            titleLabel = getString(R.string.Title)
            titleValue = getString(R.string.ce_deteails_title, getString(R.string.Advanced))
            lengthLabel = getString(R.string.Length)
            lengthValue = getString(R.string.ce_deteails_lenght)
            contentLabel = getString(R.string.Content)
            contentValue = getString(R.string.ce_advanced_content)
            priceLabel = getString(R.string.Price)
            priceValue = getString(R.string.ce_deteails_price, price)
        }

        // View names do not match what they show. priceSummary gets the title label, priceText
        // gets the content, and buyText gets the formatted price, so the pairing follows the
        // layout order.
        binding.includedDetails.titleText.text=headerTitle
        binding.priceSummary.text=titleLabel
        binding.titleText.text=titleValue
        binding.featureText.text=lengthLabel
        binding.descriptionText.text=lengthValue
        binding.detailText.text=contentLabel
        // Only the content value is parsed as HTML, so markup inside those content strings renders
        // as styled text.
        binding.priceText.text = HtmlCompat.fromHtml(contentValue, HtmlCompat.FROM_HTML_MODE_COMPACT)
        binding.statusText.text=priceLabel
        binding.buyText.text=priceValue

        // When this string is non-empty, the footer and old-price views show the same text. With
        // the value set here, the else branch hides both views.
        val pPriceEntry = ""
        if(pPriceEntry.isNotEmpty()) {
            binding.footerText.setText(pPriceEntry)
            binding.oldPriceText.setText(pPriceEntry)
            binding.footerText.visibility=View.VISIBLE
            binding.oldPriceText.visibility=View.VISIBLE
        }
        else {
            binding.footerText.visibility=View.GONE
            binding.oldPriceText.visibility=View.GONE
        }

        // Tapping the content layout ends the activity and returns the ID read from the arguments,
        // including the empty one.
        binding.contentLayout.setOnClickListener {
            finishWithPurchase(purchaseId)
        }

        return binding.root
    }

    companion object {
    }
}
