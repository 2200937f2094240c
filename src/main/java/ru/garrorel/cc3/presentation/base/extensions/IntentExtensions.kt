/*
 * Builds intents for dialing, email, messenger apps, file viewing, browsing and sharing from
 * strings. startActivity launches an intent only if some activity resolves it, and calls onError
 * otherwise.
 */
package ru.garrorel.cc3.presentation.base.extensions

import android.content.Context
import android.content.Intent
import android.net.Uri

const val SHARE_MIME_TYPE = "text/plain"
const val EMAIL_PREFIX = "mailto:"
const val PHONE_PREFIX = "tel:"

fun Context.startActivity(intent: Intent, onError: () -> Unit) =
    if (intent.resolveActivity(packageManager) != null) {
        startActivity(intent)
    } else {
        onError()
    }

fun String.toDialerIntent() = Intent(Intent.ACTION_DIAL, Uri.parse("$PHONE_PREFIX$this"))

fun String.toEmailIntent() = Intent(Intent.ACTION_SENDTO, Uri.parse("$EMAIL_PREFIX$this"))

/**
 * For Viber only digits are kept, so "+7 (900) 123" becomes "7900123". The text is then trimmed
 * and prefixed with uriPrefix, and setPackage limits the intent to that messenger's appId.
 */
fun String.toMessengerIntent(messenger: Messenger) = Uri.parse(
    "${messenger.uriPrefix}${if (messenger is Messenger.Viber) {
        filter(Char::isDigit)
    } else {
        this
    }.trim()}"
).let { uri ->
    Intent(Intent.ACTION_VIEW, uri).setPackage(messenger.appId)
}

fun String.toFileIntent(title: String) =
    Intent(Intent.ACTION_VIEW).apply {
        data = Uri.parse(this@toFileIntent)
        // Lets the viewing app read a content URI given as the file string.
        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        putExtra(Intent.EXTRA_TITLE, title)
    }

fun String.toBrowserIntent() = Intent(Intent.ACTION_VIEW, Uri.parse(this))

fun String.toShareIntent(): Intent =
    Intent.createChooser(
        Intent(Intent.ACTION_SEND).apply {
            type = SHARE_MIME_TYPE
            putExtra(Intent.EXTRA_TEXT, this@toShareIntent)
        },
        null
    )
