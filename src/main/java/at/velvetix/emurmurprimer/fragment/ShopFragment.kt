/*
 * Shows three plan tiles for standard, premium and CE, each with its monthly price taken from the
 * user's SKU items, and greys out and disables the plans the current license rules out. Tapping an
 * open tile posts a ShopPlansActivity.StartDestination to the activity-scoped MainViewModel. A CE
 * license holder instead gets a warning dialog from every tile. All of this runs once in
 * onCreateView, so blocking reflects the license state at view creation.
 */
package at.velvetix.emurmurprimer.fragment

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider

import at.velvetix.emurmurprimer.paid.R
import at.velvetix.emurmurprimer.shop.ShopPlansActivity

import main.MainViewModel

import com.google.android.material.dialog.MaterialAlertDialogBuilder

import thresholds.BaseFragment

import app.databinding.ShopFragmentBinding

/** Fragment which displays shop options */
class ShopFragment : BaseFragment() {

	override fun onCreateView(
			inflater: LayoutInflater, container: ViewGroup?,
			savedInstanceState: Bundle?): View? {

		// The activity scope gives the same instance LoginFragment uses, so destinations posted
		// here reach the host.
		val viewModel = ViewModelProvider(requireActivity(), viewModelFactory)[MainViewModel::class.java]

		val binding = ShopFragmentBinding.inflate(inflater, container, false)

		val standardDiscountString: String?
		val standardPrice = userInfo()
				.skuItems()["emurmur_primer_standard_1_month"]
		// When the SKU item is missing, the price argument passed into the formatted string is
		// null.
		standardDiscountString = if (standardPrice != null) {
			standardPrice.skuDetails()?.price
		} else null

		val standardMonthString = getString(R.string.month)
		binding.firstText.text = getString(R.string.ce_plans_starting_at, standardDiscountString, standardMonthString)

		val premiumDiscountString: String?

		val premiumPrice = userInfo().skuItems()["emurmur_primer_premium_1_month"]
		premiumDiscountString = if (premiumPrice != null) {
			premiumPrice.skuDetails()?.price
		} else null

		val premiumMonthString = getString(R.string.month)
		binding.secondText.text = getString(R.string.ce_plans_starting_at, premiumDiscountString, premiumMonthString)

		// A CE license blocks all three plans up front; the later checks only add blocks, except
		// the student standard check, which reopens premium.
		var standardPlanBlocked = licenseInfo.hasCeLicense()
		var premiumPlanBlocked = standardPlanBlocked
		var cePlanBlocked = standardPlanBlocked

		if (licenseInfo.hasPremiumLicense()) {
			standardPlanBlocked = true
			premiumPlanBlocked = true
		}
		if (licenseInfo.hasStandardLicense()) {
			standardPlanBlocked = true
		}
		// A student standard license may still upgrade to premium
		if (licenseInfo.isStudentStandard()) {
			standardPlanBlocked = true
			premiumPlanBlocked = false
		}
		if (licenseInfo.isStudentPremium()) {
			standardPlanBlocked = true
			premiumPlanBlocked = true
		}

		if (standardPlanBlocked) {
			binding.shopTopLayout.background =
					ContextCompat.getDrawable(requireContext(), R.drawable.big_button_rounded_grey)
			binding.fourthText.setTextColor(ContextCompat.getColor(requireContext(), R.color.greyout))
			binding.fifthText.setTextColor(ContextCompat.getColor(requireContext(), R.color.greyout))
			binding.firstText.setTextColor(ContextCompat.getColor(requireContext(), R.color.greyout))
		} else {
			// The listener is attached only to open tiles, so a greyed tile ignores taps.
			binding.shopTopLayout.setOnClickListener { view ->
				onStandardClick(viewModel, view)
			}
		}

		if (premiumPlanBlocked) {
			binding.shopMiddleLayout.background =
					ContextCompat.getDrawable(requireContext(), R.drawable.big_button_rounded_grey)
			binding.sixthText.setTextColor(ContextCompat.getColor(requireContext(), R.color.greyout))
			binding.seventhText.setTextColor(ContextCompat.getColor(requireContext(), R.color.greyout))
			binding.secondText.setTextColor(ContextCompat.getColor(requireContext(), R.color.greyout))
		} else {
			binding.shopMiddleLayout.setOnClickListener { view ->
				onPremiumClick(viewModel, view)
			}
		}

		if (cePlanBlocked) {
			binding.shopBottomLayout.background =
					ContextCompat.getDrawable(requireContext(), R.drawable.big_button_rounded_grey)

			binding.eighthText.setTextColor(ContextCompat.getColor(requireContext(), R.color.greyout))
			binding.ninthText.setTextColor(ContextCompat.getColor(requireContext(), R.color.greyout))
			binding.thirdText.setTextColor(ContextCompat.getColor(requireContext(), R.color.greyout))
		} else {
			binding.shopBottomLayout.setOnClickListener { view -> onCeClick(viewModel, view) }
		}

		// Each button will now show the ce warning
		if (licenseInfo.hasCeLicense()) {
			binding.shopTopLayout.setOnClickListener { view -> onStandardPlanBlocked(view) }

			binding.shopMiddleLayout.setOnClickListener { view: View -> onPremiumPlanBlocked(view) }

			binding.shopBottomLayout.setOnClickListener { view -> onCePlanBlocked(view) }
		}

		return binding.root
	}

	private fun onStandardClick(viewModel: MainViewModel, view: View) {
		// postValue may be called from any thread and delivers the value on the main thread.
		viewModel.shopDestination().postValue(ShopPlansActivity
				.StartDestination
				.STANDARD)
	}

	private fun onPremiumClick(viewModel: MainViewModel, view: View) {
		viewModel.shopDestination().postValue(ShopPlansActivity
				.StartDestination
				.PREMIUM)
	}

	private fun onCeClick(viewModel: MainViewModel, view: View) {
		viewModel.shopDestination().postValue(ShopPlansActivity
				.StartDestination
				.CE)
	}

	private fun onStandardPlanBlocked(view: View) {
		showCeWarning()
	}

	private fun onPremiumPlanBlocked(view: View) {
		showCeWarning()
	}

	private fun onCePlanBlocked(view: View) {
		showCeWarning()
	}

	private fun dismissDialog(di: DialogInterface, i: Int) {
		di.dismiss()
	}

	private fun showCeWarning() {
		// A detached fragment has no context, so no dialog is shown.
		val context = context ?: return

		MaterialAlertDialogBuilder(context)
				.setTitle(getString(R.string.already_ce))
				.setMessage(getString(R.string.you_cannot_purchase_ce))
				.setPositiveButton(getString(R.string.btn_Ok)) { di: DialogInterface, i: Int ->
					dismissDialog(di, i)
				}.show()
	}

}
