package ru.garrorel.cc3.presentation.profile.orders

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performSemanticsAction
import androidx.test.core.app.ActivityScenario
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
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

    /** Native graphics first used from an image-loading thread abort the JVM ("JniConstants: Class not found: java/nio/FloatBuffer"). */
    @Before
    fun warmUpNativeGraphics() {
        val bitmap = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888)
        bitmap.copyPixelsToBuffer(ByteBuffer.allocate(bitmap.byteCount))
        val png = ByteArrayOutputStream().also { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        BitmapFactory.decodeByteArray(png.toByteArray(), 0, png.size())
    }

    /** Waits with the Robolectric clock moving: Retrofit resumes on the main looper with plain messages, held back while a frame is due. */
    private fun waitUntil(condition: () -> Boolean) =
        app.compose.waitUntil(15_000) { ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS); condition() }

    private fun waitFor(text: String) = waitUntil { app.compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty() }

    /** Clicks by the click action, scrolled to first where there is a scroll (profile rows may lie under the sign-out button). */
    private fun tap(text: String, substring: Boolean = false) {
        val matcher = hasClickAction() and hasText(text, substring)
        waitUntil { app.compose.onAllNodes(matcher).fetchSemanticsNodes().isNotEmpty() }
        runCatching { app.compose.onAllNodes(matcher)[0].performScrollTo() }
        app.compose.onAllNodes(matcher)[0].performSemanticsAction(SemanticsActions.OnClick)
    }

    private lateinit var scenario: ActivityScenario<MainActivity>

    private val payButton get() = app.text(R.string.orders_details_pay_button, "")

    private fun order(id: Long) = app.backend.state.members.getValue(BackendServer.SEEDED_MEMBER_ID).account!!.orders.first { it.id == id }

    private fun openOrder(id: Long) {
        app.signIn()
        scenario = app.launch("coral://orders?id=$id")
        waitFor(app.text(R.string.orders_details_title))
    }

    private fun View.webView(): WebView? =
        this as? WebView ?: (this as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { group.getChildAt(it).webView() } }

    private fun waitForPage(path: String) = waitUntil {
        var url: String? = null
        scenario.onActivity { url = it.window.decorView.webView()?.let { view -> shadowOf(view).lastLoadedUrl } }
        url?.endsWith("pages/$path") == true
    }

    @Test
    fun ordersOpenAsAWebPage() {
        app.signIn()
        scenario = app.launch()
        tap(app.text(R.string.bottom_bar_profile_authorized))
        tap(app.text(R.string.profile_menu_items_orders))
        waitForPage("shop/orders")
    }

    @Test
    fun cancelAnUnpaidOrder() {
        openOrder(70002)
        waitFor(app.text(R.string.orders_history_order_status_waiting_payment))
        tap(app.text(R.string.orders_details_cancel_button))
        tap(app.text(R.string.orders_details_cancel_reason_change_mind))
        tap(app.text(R.string.orders_details_cancel_confirm))
        waitFor(app.text(R.string.orders_history_order_status_canceled))
        assertEquals("CANCELLED", order(70002).status)
    }

    @Test
    fun payAnUnpaidOrderThroughTheWebPage() {
        openOrder(70002)
        tap(payButton, substring = true)
        waitForPage("pay/70002")
    }

    @Test
    fun repeatAPaidOrderIntoTheCart() {
        openOrder(70004)
        tap(app.text(R.string.orders_details_repeat_button))
        // The cart tab is the web page "basket".
        waitUntil { app.backend.requests.any { it.startsWith("GET v1/web_views/basket") } }
        assertEquals(1, app.backend.cart().getValue(BackendServer.SEEDED_MEMBER_ID)[401L])
    }

    /** A paid order offers neither cancel nor pay; an order paid meanwhile is refused by the backend and stays paid. */
    @Test
    fun cancelRefusedForAPaidOrder() {
        openOrder(70004)
        waitFor(app.text(R.string.orders_details_repeat_button))
        app.compose.onAllNodes(hasText(app.text(R.string.orders_details_cancel_button))).assertCountEquals(0)
        app.compose.onAllNodes(hasText(payButton, substring = true)).assertCountEquals(0)

        scenario.close()
        scenario = app.launch("coral://orders?id=70002")
        tap(app.text(R.string.orders_details_cancel_button))
        order(70002).status = "PAID"
        tap(app.text(R.string.orders_details_cancel_reason_change_mind))
        tap(app.text(R.string.orders_details_cancel_confirm))
        waitUntil { ShadowToast.getTextOfLatestToast() == app.text(R.string.app_error_common) }
        assertEquals("PAID", order(70002).status)
    }
}
