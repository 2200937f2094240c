/*
 * Sends a support ticket with a title, a body and attachments opened through the content resolver,
 * then emits Unit once the call returns.
 */
package ru.garrorel.cc3.data.network

import androidx.core.net.toUri
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import ru.garrorel.cc3.data.network.utils.addSupportTicket

internal fun NetworkSourceImpl.addSupportTicket(
    filePaths: List<String>,
    sessionToken: String,
    title: String,
    body: String
): Flow<Unit> {
    return flow {
        // Files the content resolver cannot open are skipped
        val inputStreams = filePaths.mapNotNull {
            contentResolver.openInputStream(it.toUri())
        }
        apiService.addSupportTicket(
            sessionToken.toAuthorization(),
            inputStreams,
            title,
            body,
            filePaths
        )
        // If the call throws, the flow fails before this emission, so Unit marks that the request
        // finished.
        emit(Unit)
    }
}
