/*
 * Checks the Cart tab's WebView: it loads the page the backend names with the session token in a
 * header, its download listener hands real files to DownloadManager and shows a toast for other
 * links, and an ended session sends the app back to region choice. openCart finds the WebView by
 * walking the activity's view tree and returns it together with the scenario, because listener
 * calls are made through onActivity.
 */
package ru.garrorel.cc3.presentation.webview

import android.app.Application
import android.app.DownloadManager
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.test.core.app.ActivityScenario
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import ru.garrorel.cc3.MainActivity
import ru.garrorel.cc3.domain.base.sources.DataStoreSource
import ru.garrorel.cc3.presentation.catalog.waitForRequest
import ru.garrorel.cc3.presentation.resources.R
import ru.garrorel.cc3.testing.AppRule

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class WebviewTest {
    @get:Rule
    val app = AppRule()

    /**
     * A depth-first search: the view itself if it is a WebView, otherwise the first match among a
     * group's children in order, and null when there is none.
     */
    private fun View.findWebView(): WebView? = this as? WebView
        ?: (this as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { group.getChildAt(it).findWebView() } }

    /** The Cart tab: GET v1/web_views/basket gives the page the WebView loads, with the session token. */
    private fun openCart(): Pair<ActivityScenario<MainActivity>, WebView> {
        app.signIn()
        val scenario = app.launch()
        app.click(app.text(R.string.bottom_bar_cart))
        var webView: WebView? = null
        app.compose.waitUntil(30_000) {
            // A WebView counts only once its shadow records a loaded URL, so the test never takes
            // it before the page has been requested.
            scenario.onActivity { webView = it.window.decorView.findWebView()?.takeIf { view -> shadowOf(view).lastLoadedUrl != null } }
            webView != null
        }
        return scenario to webView!!
    }

    @Test
    fun cartTabLoadsTheWebPage() {
        val webView = openCart().second
        // The page path is appended to the stub backend's base URL.
        assertEquals(app.backend.baseUrl + "pages/basket", shadowOf(webView).lastLoadedUrl)
        assertEquals(app.await(app.koin<DataStoreSource>().getSessionToken()), shadowOf(webView).lastAdditionalHttpHeaders["X-Access-Token"])
    }

    /** A file the page offers goes to the DownloadManager; a link it can't fetch gives a toast. */
    @Test
    fun downloadsFromThePage() {
        val (scenario, webView) = openCart()
        val file = app.backend.baseUrl + "files/101/catalog.pdf"
        // The arguments are URL, user agent, content disposition, MIME type and length, as a page
        // offering a PDF would pass them.
        scenario.onActivity { shadowOf(webView).downloadListener.onDownloadStart(file, "UA", "attachment; filename=catalog.pdf", "application/pdf", 10) }
        app.compose.waitForIdle()
        val downloads = shadowOf(app.context.getSystemService(DownloadManager::class.java))
        assertEquals(1, downloads.requestCount)
        assertEquals(file, shadowOf(downloads.getRequest(0)).uri.toString())
        // A blob: URL is not queued: the request count stays at 1, and the latest toast is the
        // download error.
        scenario.onActivity { shadowOf(webView).downloadListener.onDownloadStart("blob:report", "UA", "", "application/pdf", 10) }
        app.compose.waitForIdle()
        assertEquals(1, downloads.requestCount)
        assertEquals(app.text(R.string.webview_download_error), ShadowToast.getTextOfLatestToast())
    }

    /** A session the backend has ended: the page request is refused and the app restarts to choose the region. */
    @Test
    fun endedSessionRestartsTheApp() {
        app.signIn()
        app.launch()
        app.waitFor(app.text(R.string.bottom_bar_cart))
        // The dashboard's own loads (feed, cart, notifications) end first, so the refused request is the page's.
        app.waitForRequest("GET v1/notify/unread")
        var count = -1
        // Loops until the request count is the same on two checks a second apart. count starts at
        // -1, so the first check never matches.
        app.waitUntil { (app.backend.requests.size == count).also { count = app.backend.requests.size; Thread.sleep(1_000) } }
        // Marks the current token's session as closed in the backend state, so the next authorised
        // request is refused.
        app.backend.state.sessions.getValue(app.await(app.koin<DataStoreSource>().getSessionToken())).closed = true
        app.click(app.text(R.string.bottom_bar_cart))
        // The deliveries title shows that the app restarted at region choice.
        app.waitFor(app.text(R.string.deliveries_title))
    }
}
