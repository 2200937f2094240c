/*
 * Builds a multipart support ticket request from raw streams and passes it to the ApiService
 * overload that takes request bodies.
 */
package ru.garrorel.cc3.data.network.utils

import android.net.Uri
import java.io.InputStream
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import ru.garrorel.cc3.data.network.ApiService

/**
 * Sends title and body as text parts and each stream as a "files[]" part named after the last
 * segment of the file path at the same index.
 */
internal suspend fun ApiService.addSupportTicket(
    sessionToken: String,
    inputStreams: List<InputStream>,
    title: String,
    body: String,
    filePaths: List<String>,
) {
    val textType = "text/plain".toMediaType()
    // Each stream is read fully into memory, and use closes it even when reading fails.
    val files = inputStreams.mapIndexed { index, inputStream ->
        val bytes = inputStream.use { it.readBytes() }
        // filePaths is read by stream index, so a shorter list throws IndexOutOfBoundsException. A
        // path with no last segment falls back to file0, file1 and so on.
        val fileName = Uri.parse(filePaths[index]).lastPathSegment ?: "file$index"
        MultipartBody.Part.createFormData(
            "files[]",
            fileName,
            bytes.toRequestBody("application/octet-stream".toMediaType()),
        )
    }
    addSupportTicket(sessionToken, title.toRequestBody(textType), body.toRequestBody(textType), files)
}
