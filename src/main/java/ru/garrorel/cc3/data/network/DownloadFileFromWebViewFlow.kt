/*
 * Builds a DownloadManager request for the URL with its MIME type, User-Agent header, title and a
 * notification that stays shown when complete, aims it at the public Downloads folder under
 * fileName, enqueues it, and emits Unit as soon as it is queued, not when the download finishes.
 */
package ru.garrorel.cc3.data.network

import android.app.DownloadManager
import android.net.Uri
import android.os.Environment
import kotlinx.coroutines.flow.FlowCollector

private suspend fun downloadFileFromWebViewFlow(
    collector: FlowCollector<Unit>,
    networkSource: NetworkSourceImpl,
    url: String,
    mimeType: String,
    userAgent: String,
    fileName: String
) {
    val request = DownloadManager.Request(Uri.parse(url))

    request.setMimeType(mimeType)
    request.addRequestHeader("User-Agent", userAgent)
    request.setTitle(fileName)
    request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
    request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName)

    networkSource.downloadManager.enqueue(request)
    collector.emit(Unit)
}
