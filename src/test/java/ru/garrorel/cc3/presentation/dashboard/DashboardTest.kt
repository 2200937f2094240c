/*
 * Checks the signed-in dashboard. Each of the bottom bar's five tabs loads its screen, the cart
 * tab's badge shows the seeded item count, and the cart tab hosts a WebView that loads the
 * backend's basket page. The badge is read from the unmerged semantics tree. The WebView is an
 * Android view outside the Compose tree, so it is found by walking the activity's view hierarchy.
 */
package ru.garrorel.cc3.presentation.dashboard

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.test.onAllNodesWithText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.garrorel.cc3.presentation.catalog.eventually
import ru.garrorel.cc3.presentation.catalog.waitForRequest
import ru.garrorel.cc3.presentation.resources.R
import ru.garrorel.cc3.testing.AppRule

@RunWith(RobolectricTestRunner::class)
class DashboardTest {
    @get:Rule
    val app = AppRule()

    /** The badge of a bottom-bar item lives under a cleared-semantics icon: only the unmerged tree holds it. */
    private fun waitForBadge(text: String) = app.compose.waitUntil(30_000) {
        app.compose.onAllNodesWithText(text, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()
    }

    /**
     * Depth-first search: returns the view itself when it is a WebView, otherwise the first
     * WebView found among a ViewGroup's children in child order, or null for a leaf.
     */
    private fun findWebView(view: View): WebView? = view as? WebView
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { findWebView(group.getChildAt(it)) } }

    @Test
    fun fiveTabsAndTheCartBadge() {
        app.signIn()
        app.launch()
        app.waitFor(app.text(R.string.main_quick_actions_categories))
        // The seeded cart holds 1 + 2 items.
        waitForBadge("3")
        app.waitForRequest("GET v1/basket/quantities 200")

        app.click(app.text(R.string.bottom_bar_catalog))
        app.waitFor("Витамины и добавки")
        app.click(app.text(R.string.bottom_bar_favorite))
        app.waitFor("Омега-3 из морской рыбы")
        app.click(app.text(R.string.bottom_bar_profile_authorized))
        app.waitFor("Смирнова")
        app.click(app.text(R.string.bottom_bar_main))
        app.waitFor(app.text(R.string.main_quick_actions_categories))
    }

    @Test
    fun cartTabOpensTheWebCart() {
        app.signIn()
        val scenario = app.launch()
        app.click(app.text(R.string.bottom_bar_cart))
        app.waitFor(app.text(R.string.cart_title))
        // The trailing space matches this request with any status; the next line then requires
        // that status to be 200.
        app.waitForRequest("GET v1/web_views/basket ")
        assertTrue(app.backend.requests.contains("GET v1/web_views/basket 200"))
        var url: String? = null
        // The WebView appears after the screen does, so the lookup runs on the activity and
        // repeats until Robolectric's shadow reports a loaded URL.
        app.eventually {
            scenario.onActivity { url = findWebView(it.window.decorView)?.let { web -> shadowOf(web).lastLoadedUrl } }
            url != null
        }
        assertEquals(app.backend.baseUrl + "pages/basket", url)
    }
}
