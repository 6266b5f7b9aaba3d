/*
 * Hosts the quiz navigation graph and holds one activity-scoped QuizViewModel that its fragments
 * share. onCreate decodes a Topic from the TOPIC_ID extra as JSON and stores it in that view
 * model. Back and close both check whether the current destination is the question screen; back
 * does this only while the quiz is active, close does it always. On that screen they ask for
 * confirmation before leaving. Leaving for home or the shop finishes with RESULT_OK and a boolean
 * extra that tells the caller what to open next.
 */
package at.velvetix.emurmurprimer.bgreading

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import app.databinding.ActivityQuizBinding
import at.velvetix.emurmurprimer.paid.R
import at.velvetix.emurmurprimer.state.Topic
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.gson.Gson
import quiz.QuizHelper
import quiz.QuizViewModel
import thresholds.BaseActivity

class BRActivity : BaseActivity() {
    private lateinit var binding: ActivityQuizBinding
    lateinit var viewModel: QuizViewModel
    /**
     * Key under which the caller passes the Topic as a JSON string, not a bare id.
     */
    private val topicIdExtra = "TOPIC_ID"
    /**
     * Routes the toolbar back button through the same guarded onBackPressed as the system back
     * key.
     */
    private fun onBackButtonClick(view: View) {
        onBackPressed()
    }
    private fun onCloseClick(view: View) {
        // Close checks only the destination label, not viewModel.isActive(). On the question
        // screen it always asks first; anywhere else it finishes straight away with OPEN_HOME.
        val navController = Navigation.findNavController(this, R.id.nav_host_fragment_content_quiz)
        navController.currentDestination?.label?.let { destinationRoute ->
            if (destinationRoute.contains("QuizQuestionFragment_dest")) {
                showExitDialog(openHome = true)
                return
            }
        }
        finishWithOpenHome()
    }

    private fun showExitDialog(openHome: Boolean) {
        MaterialAlertDialogBuilder(this)
            .setTitle(getString(R.string.close_assessment))
            .setMessage(getString(R.string.exit_lose_progress))
            .setPositiveButton(getString(R.string.btn_Yes)) { input, idx -> onExitConfirmed(openHome, input, idx) }
            .setNegativeButton(getString(R.string.btn_Cancel)) { input, idx -> onExitCancelled(input, idx) }
            .show()
    }

    /**
     * With openHome true, the activity finishes with OPEN_HOME. Otherwise finish() runs when
     * QuizHelper.isAvailable is false, and execution still continues. setActive(false) comes
     * before onBackPressed so that override skips the dialog and performs the normal back step.
     */
    private fun onExitConfirmed(openHome: Boolean, input: DialogInterface, idx: Int) {
        input.dismiss()
        if (openHome) {
            finishWithOpenHome()
            return
        }
        if (!QuizHelper.isAvailable(baseContext, getiAuthentication(), viewModel.topic.dataID)) {
            finish()
        }
        viewModel.setActive(false)
        onBackPressed()
    }

    private fun onExitCancelled(input: DialogInterface, idx: Int) {
        input.dismiss()
    }


    fun finishWithOpenHome() {
        val resultIntent = Intent()
        resultIntent.putExtra("OPEN_HOME", true)
        setResult(Activity.RESULT_OK, resultIntent)
        finish()
    }

    fun finishWithOpenShop() {
        val resultIntent = Intent()
        resultIntent.putExtra("OPEN_SHOP", true)
        setResult(Activity.RESULT_OK, resultIntent)
        finish()
    }

    /**
     * While the quiz is active on the question screen, back opens the exit dialog instead of
     * leaving. In every other case the flag is set back to active before the default back step,
     * which re-arms the guard after a confirmed exit.
     */
    override fun onBackPressed() {
        val navController = Navigation.findNavController(this, R.id.nav_host_fragment_content_quiz)
        if (viewModel.isActive()) {
            navController.currentDestination?.label?.let { destinationRoute ->
                if (destinationRoute.contains("QuizQuestionFragment_dest")) {
                    showExitDialog(false)
                    return
                }
            }
        }
        if (!viewModel.isActive())
            viewModel.setActive(true)
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityQuizBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toolbarBinding.backButton.visibility = View.VISIBLE
        binding.toolbarBinding.backButton.setOnClickListener { onBackButtonClick(it) }
        binding.toolbarBinding.closeButton.setOnClickListener { onCloseClick(it) }
        val navController =
            Navigation.findNavController(this, R.id.nav_host_fragment_content_quiz)
        // Scoped to this activity, so BROverviewFragment gets this same instance from
        // requireActivity().
        viewModel = ViewModelProvider(this, viewModelFactory).get(QuizViewModel::class.java)

        // Any exception from decoding or setTopic is swallowed, so a missing or malformed extra
        // sets no topic here. BROverviewFragment then finishes the activity when the topic's
        // dataID is empty.
        val topicJson = intent?.getStringExtra(topicIdExtra)
        try {
            val topic = Gson().fromJson(topicJson, Topic::class.java)
            viewModel.setTopic(topic)
        } catch (e: Exception) {
        }

    }
}
