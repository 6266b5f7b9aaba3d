/*
 * Hosts the shop's navigation graph under a toolbar with its own back button, and picks which
 * plans screen the graph opens on from an integer intent extra. onCreate reads that extra as a
 * StartDestination ordinal and closes the activity at once when it is NOT_DEFINED. Otherwise it
 * inflates the graph, overrides its start destination and only then hands the graph to the
 * NavController. The toolbar back button and up navigation both end in onBackPressed.
 */
package at.velvetix.emurmurprimer.shop

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.NavHostFragment
import app.databinding.ToolbarContainerBinding
import at.velvetix.emurmurprimer.paid.R

public class ShopPlansActivity : AppCompatActivity() {

    /**
     * Entry order is part of the contract, because callers pass the ordinal: 0 is NOT_DEFINED, 1
     * STANDARD, 2 PREMIUM and 3 CE.
     */
    enum class StartDestination {
        NOT_DEFINED,
        STANDARD,
        PREMIUM,
        CE,
    }

    private fun onBackClick(view: View?) {
        this.onBackPressed();
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.setContentView<ToolbarContainerBinding>(
            this,
            at.velvetix.emurmurprimer.paid.R.layout.activity_shop_plans
        )

        val backButton = binding.toolbarBinding.backButton
        backButton.visibility = View.VISIBLE
        backButton.setOnClickListener { onBackClick(it) }

        setSupportActionBar(binding.toolbarBinding.toolbar)
        // Home, up and title are hidden, so the layout's own back button is the only back control
        // on the toolbar.
        supportActionBar?.setDisplayHomeAsUpEnabled(false)
        supportActionBar?.setDisplayShowHomeEnabled(false)
        supportActionBar?.setDisplayShowTitleEnabled(false)

        // Read the start destination of the shop navigation from the intent.
        var startValue = this.intent?.getIntExtra("START_DESTINATION", 0) ?: 0
        // A missing intent or extra gives 0, which is NOT_DEFINED; a value outside 0..3 makes this
        // array lookup throw.
        val startDest = StartDestination.values()[startValue]
        if (startDest == StartDestination.NOT_DEFINED) {
            // Without a defined start destination there is nothing to show.
            finish()
            return
        }

        val navHostFragment = supportFragmentManager.findFragmentById(R.id.shop_nav_host_fragment) as NavHostFragment
        val startNavController = navHostFragment.navController
        val startNavGraph = startNavController.navInflater.inflate(
            at.velvetix.emurmurprimer.paid.R.navigation.shop_plans_nav)

        // NOT_DEFINED has already returned above, so the empty else branch is never taken.
        when (startDest) {
            StartDestination.STANDARD -> startNavGraph.setStartDestination(R.id.ShopPlans01Fragment_dest)
            StartDestination.PREMIUM -> startNavGraph.setStartDestination(R.id.ShopPlans02Fragment_dest)
            StartDestination.CE -> startNavGraph.setStartDestination(R.id.ShopCEPlansFragment_dest)
            else -> {}
        }

        // The graph is assigned after setStartDestination so that the chosen fragment becomes the
        // first screen; assigning it earlier would open the graph's own default start.
        startNavController.graph = startNavGraph
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed();
        return true
    }

}
