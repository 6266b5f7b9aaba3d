/*
 * Hosts the MyCE navigation graph under a toolbar and shares one EvaluationViewModel with its
 * fragments, which fetch the same activity-scoped instance. The view model drives the activity:
 * toastMessage becomes the header text, and any invalidSessionEvent closes it. Back presses go
 * through onBackPressed, which asks for confirmation outside the main destination. Confirming
 * clears the canNavigate flag and calls onBackPressed again, so the second pass skips the dialog
 * and sets the flag back. The home button finishes with an OPEN_HOME result.
 */
package at.velvetix.emurmurprimer.MyCECredits

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import app.databinding.ActivityMyceBinding
import app.evaluation.EvaluationViewModel
import at.velvetix.emurmurprimer.paid.R
import thresholds.BaseActivity

class MyCECreditsActivity : BaseActivity() {
    private lateinit var binding: ActivityMyceBinding

    lateinit var viewModel: EvaluationViewModel

    private fun onBackClicked(v: View){
        onBackPressed()
    }

    private fun onOpenHomeClicked(v: View){
        finishWithOpenHome()
    }

    private fun setHeaderText(h: String){
        binding.headings.headerText.text = h
    }

    private fun closeOnState(b: Boolean?){
        // Finishes on every emission; the Boolean itself is not checked.
        finish()
    }

    private fun showExitDialog(){
        AlertDialog.Builder(this)
            .setTitle(getString(R.string.title_alert_questionnaire))
            .setMessage(getString(R.string.message_alert_questionnaire))
            .setPositiveButton(getString(R.string.btn_Yes)){
                    d, which -> onExitConfirmed(d, which)
            }
            .setNegativeButton(getString(R.string.btn_Cancel)){
                    d, which -> onExitCancelled(d, which)
            }
            .show()
    }

    private fun onExitConfirmed(d: DialogInterface, w: Int){
        d.dismiss()
        // With the flag cleared, the onBackPressed call below takes the else branch instead of
        // opening the dialog again.
        viewModel.setCanNavigate(false)

        onBackPressed()
    }

    private fun onExitCancelled(d: DialogInterface, w: Int){
        d.dismiss()
    }

    fun finishWithOpenHome(){
        val result = Intent()
        // A plain back exit sets no result here; only this path returns RESULT_OK carrying
        // OPEN_HOME = true.
        result.putExtra("OPEN_HOME", true)

        setResult(Activity.RESULT_OK, result)
        finish()
    }

    override fun onBackPressed() {
        val navController = Navigation.findNavController(this, R.id.nav_host_fragment_content_myce)
        // Ask for confirmation before leaving any screen other than the main one
        if(viewModel.isCanNavigate() && navController.currentDestination?.label?.contains("MyCEMainFragment_dest") == false){
            showExitDialog()
            return
        }else if(!viewModel.isCanNavigate()){
            // Restores the flag after a confirmed exit so that the next back press on a form asks
            // again.
            viewModel.setCanNavigate(true)
        }

        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityMyceBinding.inflate(layoutInflater)

        setContentView(binding.root)

        binding.toolbar.backButton.visibility = View.VISIBLE
        binding.toolbar.backButton.setOnClickListener(this::onBackClicked)

        binding.toolbar.homeButton.setOnClickListener(this::onOpenHomeClicked)

        Navigation.findNavController(this, R.id.nav_host_fragment_content_myce)

        viewModel = ViewModelProvider(this, viewModelFactory)[EvaluationViewModel::class.java]

        // toastMessage doubles as the header text, so a fragment that sets it to an empty string
        // blanks the header.
        viewModel.toastMessage.observe(this, this::setHeaderText)
        viewModel.invalidSessionEvent.observe(this, this::closeOnState)
    }
}
