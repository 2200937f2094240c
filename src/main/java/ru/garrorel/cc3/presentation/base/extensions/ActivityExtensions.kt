/*
 * Opens this app's store page through a view intent, then calls onComplete.
 */
package ru.garrorel.cc3.presentation.base.extensions

import android.app.Activity
import android.content.Intent
import android.net.Uri

/**
 * packageName is appended after this prefix.
 */
private const val STORE_APP_URI_PREFIX = "market://details?id="

/**
 * Asks the user to review the app: opens the app's store page, or does nothing when no app
 * handles it, then calls onComplete.
 * The Play in-app review library is not in the build; with it this would run the in-app flow.
 */
fun Activity.launchReview(onComplete: () -> Unit) {
    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("$STORE_APP_URI_PREFIX$packageName"))) { }
    // onComplete runs unconditionally once the start call returns.
    onComplete()
}
