/*
 * Exercises the shop tab and plan purchases under Robolectric. openShop seeds and signs in a user,
 * marks the intro tutorial as shown, waits for the main screen's load to succeed and selects the
 * shop tab. A tile tap either starts ShopPlansActivity, whose result the test hands back to the
 * main activity by hand, or starts nothing. The purchase itself runs through BillingClient, whose
 * store sheet the test closes paid or unpaid. After every test the store's owned purchases are
 * cleared by reflection so no purchase carries over.
 */
package at.velvetix.emurmurprimer

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.lifecycle.ViewModelProvider
import at.velvetix.emurmurprimer.paid.R
import at.velvetix.emurmurprimer.shop.ShopPlansActivity
import com.android.billingclient.api.BillingClient
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.auth.FirebaseAuth
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import main.MainViewModel
import server.BackendServer
import state.LoginStatus

/** J25 the shop tab, J26 buying a plan through the store (billing stand-in). */
@RunWith(RobolectricTestRunner::class)
class ShopTest {

    companion object {
        @BeforeClass @JvmStatic
        fun backend() {
            TestBackend.start()
        }
    }

    private val app get() = RuntimeEnvironment.getApplication()
    private val userInfo get() = (app as EMurmurPrimerApp).component.userInfo

    @After
    fun signOut() {
        FirebaseAuth.getInstance().signOut()
        // the store forgets this test's purchases, so later tests start unpaid
        (BillingClient::class.java.getDeclaredField("owned").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    }

    /** Signs the user in, starts the main screen as the splash does, waits for its load (user and prices), taps Shop. */
    private fun openShop(email: String, role: String, licenceEnd: String?): MainActivityKt {
        BackendServer.addUser(email, role, licenceEnd)
        FirebaseAuth.getInstance().createUserWithEmailAndPassword(email, "secret1")
        // commit() writes synchronously, unlike apply(), so the flag is stored before the main
        // activity is built.
        app.getSharedPreferences("at.velvetix.emurmurprimer.PREFERENCE_FILE_KEY", Context.MODE_PRIVATE)
            .edit().putBoolean("INTRO_TUTORIAL_SHOWED", true).commit()
        val main = Robolectric.buildActivity(MainActivityKt::class.java).setup().get()
        Screens.settle(10000) { status(main) == LoginStatus.SUCCESS }
        main.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.shopFragment_dest
        Screens.settle(300)
        // Starts queued during the load are discarded, so tap() sees only the activity a tile
        // starts.
        shadowOf(app).clearNextStartedActivities()
        return main
    }

    private fun tap(main: MainActivityKt, tile: Int): Intent? {
        main.findViewById<View>(tile).performClick()
        // Returns null when the tile starts nothing within 500 ms; the tests read that as a tile
        // blocked by the licence.
        return Screens.nextStarted(500)
    }

    /**
     * Building from the exact intent the tile produced gives the plans screen the same
     * START_DESTINATION and other extras.
     */
    private fun plans(intent: Intent) = Robolectric.buildActivity(ShopPlansActivity::class.java, intent).setup().get()

    private fun ShopPlansActivity.tap(id: Int) {
        findViewById<View>(id).performClick()
        Screens.settle(300)
    }

    /** Waits until the load that opened the store sheet is over, as the user takes a while there, then closes it. */
    private fun closeStoreSheet(main: MainActivityKt, paid: Boolean) {
        // closeStoreSheetForTest is retried every round until it returns true while the load
        // status is SUCCESS; the assertion fails if this takes more than ten seconds.
        assertTrue(Screens.settle(10000) { status(main) == LoginStatus.SUCCESS && BillingClient.closeStoreSheetForTest(paid) })
    }

    /**
     * value can be null before any load has started, and null never equals SUCCESS.
     */
    private fun status(main: MainActivityKt) = ViewModelProvider(main).get(MainViewModel::class.java).loadingStatus.value

    private fun text(activity: android.app.Activity) = Screens.visibleText(activity.window.decorView)

    @Test
    fun theShopTabShowsTheStorePricesAndBlocksTheTilesTheLicenceCovers() {
        val main = openShop("shop-premium@example.org", "PremiumSubscription", "2030-12-31")
        assertTrue(text(main).containsAll(listOf("Plans starting at EUR 4.99 / month", "Plans starting at EUR 9.99 / month")))
        // For a premium licence the top and middle tiles start nothing; only the CE tile opens
        // plans, with START_DESTINATION holding CE's ordinal.
        assertNull(tap(main, R.id.shop_top_cl))
        assertNull(tap(main, R.id.shop_middle_cl))
        val ce = tap(main, R.id.shop_bottom_cl)!!
        assertEquals(ShopPlansActivity::class.java.name, ce.component!!.className)
        assertEquals(ShopPlansActivity.StartDestination.CE.ordinal, ce.getIntExtra("START_DESTINATION", 0))
    }

    @Test
    fun aCeLicenceTurnsEveryTileIntoAWarning() {
        val main = openShop("shop-ce@example.org", "CeAdvanced", "2030-12-31")
        // A CE licence blocks the tile with a dialog instead of a start, and the dialog shows the
        // cannot-purchase-CE text.
        assertNull(tap(main, R.id.shop_middle_cl))
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertTrue(Screens.visibleText(dialog.window!!.decorView).contains(main.getString(R.string.you_cannot_purchase_ce)))
    }

    @Test
    fun aBoughtPlanIsAcknowledgedAndItsReceiptGivesTheUserTheLicence() {
        val main = openShop("shop-buyer@example.org", "Free", null)
        val intent = tap(main, R.id.shop_middle_cl)!!
        val plans = plans(intent)
        assertTrue(text(plans).contains("EUR 9.99 / month"))
        // constraintLayoutC1 picks the monthly plan; the confirmation view then shows the premium
        // plan, its term and price.
        plans.tap(R.id.constraintLayoutC1)
        assertTrue(text(plans).containsAll(listOf("Premium plan", "1 month", "EUR 9.99")))
        plans.tap(R.id.confin_cl)
        assertTrue(plans.isFinishing)

        // Robolectric does not deliver the result to the caller by itself, so the plans screen's
        // result code and intent are passed to the main activity, which then opens the store
        // sheet.
        shadowOf(main).receiveResult(intent, shadowOf(plans).resultCode, shadowOf(plans).resultIntent)
        // the user pays in the store
        closeStoreSheet(main, paid = true)
        // After payment the role becomes PremiumSubscription once the receipt is processed; this
        // is polled for up to ten seconds.
        assertTrue(Screens.settle(10000) { userInfo.userPojo?.Role?.name == "PremiumSubscription" })
        assertTrue(userInfo.userPojo!!.IsIapLicense && userInfo.userPojo!!.LicenseEndDate != null)
        var acknowledged = false
        // A new client queries owned subscriptions. single() requires exactly one owned purchase,
        // and the assertion right after relies on the callback having already run.
        BillingClient.newBuilder(app).setListener { _, _ -> }.enablePendingPurchases().build()
            .queryPurchasesAsync("subs") { _, owned -> acknowledged = owned.single().isAcknowledged }
        assertTrue(acknowledged)
    }

    @Test
    fun aCePlanWaitsForTheDisclaimerAndACancelledPurchaseChangesNothing() {
        val main = openShop("shop-cancel@example.org", "Free", null)
        val intent = tap(main, R.id.shop_bottom_cl)!!
        val plans = plans(intent)
        plans.tap(R.id.intermediate_bt)
        // Confirm appears only once the disclaimer is accepted
        assertEquals(View.GONE, plans.findViewById<View>(R.id.confin_cl).visibility)
        plans.tap(R.id.checkBox)
        // The first confirm shows the chosen plan and price; the second finishes with the purchase
        // id in the result intent.
        plans.tap(R.id.confin_cl)
        assertTrue(text(plans).containsAll(listOf("CE Intermediate", "EUR 29.99")))
        plans.tap(R.id.confin_cl)
        assertEquals("emurmur_primer_ce_intermediate", shadowOf(plans).resultIntent.getStringExtra("OPEN_SUBSCRIPTION_PURCHASE_ID"))

        shadowOf(main).receiveResult(intent, shadowOf(plans).resultCode, shadowOf(plans).resultIntent)
        // the user closes the store sheet unpaid
        closeStoreSheet(main, paid = false)
        // An extra three seconds lets any late processing run before checking that the user is
        // still Free and not CE.
        Screens.settle(3000)
        assertEquals("Free", userInfo.userPojo!!.Role.name)
        assertFalse(userInfo.isCe)
    }
}
