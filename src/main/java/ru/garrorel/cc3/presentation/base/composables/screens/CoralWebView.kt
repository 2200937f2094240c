/*
 * Hosts an Android WebView in Compose and loads an authenticated page described by
 * WebviewDataViewObject. The factory creates the view once, with JavaScript, wide viewport and
 * zoom enabled. The remembered update lambda then wipes the cache, history and cookies, wires up
 * the download and page-finished callbacks, and loads data.url with a token header. PROGRESS_FULL
 * is shared with PageFinishedWebViewClient.
 */
package ru.garrorel.cc3.presentation.base.composables.screens

import android.webkit.CookieManager
import android.webkit.URLUtil
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.viewinterop.AndroidView

/**
 * WebView.getProgress reports values from 0 to 100, so 100 marks a page that has finished loading.
 */
const val PROGRESS_FULL = 100

@Composable
fun CoralWebView(
    modifier: Modifier = Modifier,
    data: WebviewDataViewObject,
    onDownloadFile: (String, String, String, String) -> Unit,
    onPageFinished: () -> Unit = {},
) {
    AndroidView(
        factory = { context ->
            WebView(context).apply {
                settings.javaScriptEnabled = true
                webViewClient = WebViewClient()
                settings.loadWithOverviewMode = true
                settings.useWideViewPort = true
                settings.setSupportZoom(true)
            }
        },
        modifier = modifier
            .fillMaxSize()
            .clipToBounds(),
        update = remember(data, onDownloadFile, onPageFinished) {
            { view ->
                // Start from a clean state before loading the page with the auth headers
                view.clearCache(true)
                view.clearHistory()
                // With a null callback the cookie removal runs without notifying anyone. flush
                // pushes the cookie store's current state to persistent storage.
                CookieManager.getInstance().removeAllCookies(null)
                CookieManager.getInstance().flush()
                // guessFileName builds a name from the Content-Disposition header, the URL and the
                // MIME type. The callback receives url, userAgent, the guessed file name and
                // mimetype, in that order.
                view.setDownloadListener { url, userAgent, contentDisposition, mimetype, _ ->
                    val fileName = URLUtil.guessFileName(
                        url,
                        contentDisposition,
                        mimetype
                    )
                    onDownloadFile(url, userAgent, fileName, mimetype)
                }
                // This replaces the plain client set in the factory, so page-finished events go to
                // the onPageFinished captured by this update.
                view.webViewClient = PageFinishedWebViewClient(
                    pageFinished = onPageFinished
                )
                // The headers are attached to this load request, and data.token is sent as
                // X-Access-Token.
                view.loadUrl(
                    data.url,
                    hashMapOf(
                        "SystemOS" to "Android",
                        "X-Access-Token" to data.token
                    )
                )
            }
        }
    )
}
