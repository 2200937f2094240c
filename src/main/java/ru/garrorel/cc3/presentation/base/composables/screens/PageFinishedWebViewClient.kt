/*
 * Forwards WebView page-finished events to a Kotlin callback, but only when the view reports its
 * loading progress as complete.
 */
package ru.garrorel.cc3.presentation.base.composables.screens

import android.webkit.WebView
import android.webkit.WebViewClient

internal class PageFinishedWebViewClient(
    private val pageFinished: () -> Unit
) : WebViewClient() {
    override fun onPageFinished(view: WebView, url: String) {
        if (view.progress == PROGRESS_FULL) {
            pageFinished()
        }
    }

}
