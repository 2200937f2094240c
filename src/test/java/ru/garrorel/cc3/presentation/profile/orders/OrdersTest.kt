package ru.garrorel.cc3.presentation.profile.orders

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.hasText
import androidx.test.core.app.ActivityScenario
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import ru.garrorel.cc3.MainActivity
import ru.garrorel.cc3.presentation.resources.R
import ru.garrorel.cc3.stubs.backend.BackendServer
import ru.garrorel.cc3.testing.AppRule

/** The order list is a web page (shop/orders); the native OrderListScreen has no route. Details open by deep link. */
@RunWith(RobolectricTestRunner::class)
class OrdersTest {
    @get:Rule
    val app = AppRule()

    private lateinit var scenario: ActivityScenario<MainActivity>

    /**
     * The pay label takes an argument. Formatting it with an empty string leaves the fixed part,
     * which is matched as a substring whatever value the screen puts there.
     */
    private val payButton get() = app.text(R.string.orders_details_pay_button, "")

    /**
     * Reads the live stub state, so a test can both check and change an order's status. It throws
     * if the id is not seeded.
     */
    private fun order(id: Long) = app.backend.state.members.getValue(BackendServer.SEEDED_MEMBER_ID).account!!.orders.first { it.id == id }

    private fun openOrder(id: Long) {
        app.signIn()
        scenario = app.launch("coral://orders?id=$id")
        app.waitShown(app.text(R.string.orders_details_title))
    }

    /**
     * A depth-first search of the view tree for the first WebView, or null when none is attached.
     */
    private fun View.webView(): WebView? =
        this as? WebView ?: (this as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { group.getChildAt(it).webView() } }

    /**
     * Polls until the WebView's last loaded URL ends with pages/ plus the path; a missing WebView
     * or URL counts as not yet loaded. For example, shop/orders matches a URL ending in
     * pages/shop/orders.
     */
    private fun waitForPage(path: String) = app.waitUntil {
        var url: String? = null
        scenario.onActivity { url = it.window.decorView.webView()?.let { view -> shadowOf(view).lastLoadedUrl } }
        url?.endsWith("pages/$path") == true
    }

    @Test
    fun ordersOpenAsAWebPage() {
        app.signIn()
        scenario = app.launch()
        app.tap(app.text(R.string.bottom_bar_profile_authorized))
        app.tap(app.text(R.string.profile_menu_items_orders))
        waitForPage("shop/orders")
    }

    @Test
    fun cancelAnUnpaidOrder() {
        openOrder(70002)
        app.waitShown(app.text(R.string.orders_history_order_status_waiting_payment))
        app.tap(app.text(R.string.orders_details_cancel_button))
        app.tap(app.text(R.string.orders_details_cancel_reason_change_mind))
        app.tap(app.text(R.string.orders_details_cancel_confirm))
        app.waitShown(app.text(R.string.orders_history_order_status_canceled))
        // The stub stores the cancellation as CANCELLED, while the screen shows the canceled
        // status text.
        assertEquals("CANCELLED", order(70002).status)
    }

    @Test
    fun payAnUnpaidOrderThroughTheWebPage() {
        openOrder(70002)
        // The button text carries a filled-in value after the fixed label, so the match is a
        // substring match.
        app.tap(payButton, substring = true)
        waitForPage("pay/70002")
    }

    @Test
    fun repeatAPaidOrderIntoTheCart() {
        openOrder(70004)
        app.tap(app.text(R.string.orders_details_repeat_button))
        // The cart tab is the web page "basket".
        app.waitUntil { app.backend.requests.any { it.startsWith("GET v1/web_views/basket") } }
        // The seeded member's cart must hold entry 401 with the count 1 after the order is
        // repeated.
        assertEquals(1, app.backend.cart().getValue(BackendServer.SEEDED_MEMBER_ID)[401L])
    }

    /** A paid order offers neither cancel nor pay; an order paid meanwhile is refused by the backend and stays paid. */
    @Test
    fun cancelRefusedForAPaidOrder() {
        openOrder(70004)
        app.waitShown(app.text(R.string.orders_details_repeat_button))
        app.compose.onAllNodes(hasText(app.text(R.string.orders_details_cancel_button))).assertCountEquals(0)
        app.compose.onAllNodes(hasText(payButton, substring = true)).assertCountEquals(0)

        // The first scenario is closed before relaunching, so the next deep link opens in a single
        // live MainActivity.
        scenario.close()
        scenario = app.launch("coral://orders?id=70002")
        app.tap(app.text(R.string.orders_details_cancel_button))
        // The status changes in the stub after the cancel sheet has opened, so the screen still
        // offers cancel while the backend refuses it. The common error toast shows the refusal.
        order(70002).status = "PAID"
        app.tap(app.text(R.string.orders_details_cancel_reason_change_mind))
        app.tap(app.text(R.string.orders_details_cancel_confirm))
        app.waitUntil { ShadowToast.getTextOfLatestToast() == app.text(R.string.app_error_common) }
        assertEquals("PAID", order(70002).status)
    }
}
