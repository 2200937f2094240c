/*
 * Sends the new notification token with the authorized session token and emits Unit once the call
 * returns; a thrown error reaches the collector instead.
 */
package ru.garrorel.cc3.data.network

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import ru.garrorel.cc3.data.network.bodies.UpdateNotificationTokenBody

internal fun NetworkSourceImpl.updateNotificationTokenFlow(notificationToken: String, sessionToken: String): Flow<Unit> = flow {
    apiService.updateNotificationToken(
        sessionToken = sessionToken.toAuthorization(),
        body = UpdateNotificationTokenBody(notificationToken = notificationToken)
    )
    emit(Unit)
}
