/*
 * Sends the chosen language id and the delivery id's name, passed by position to
 * UpdateSessionBody, for the current session, then emits Unit once the call returns.
 */
package ru.garrorel.cc3.data.network

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import ru.garrorel.cc3.data.network.bodies.UpdateSessionBody
import ru.garrorel.cc3.domain.base.entities.region.DeliveryId

internal fun NetworkSourceImpl.updateSessionFlow(languageId: String, deliveryId: DeliveryId, sessionToken: String): Flow<Unit> = flow {
    apiService.updateSession(
        sessionToken = sessionToken.toAuthorization(),
        body = UpdateSessionBody(languageId, deliveryId.name)
    )
    emit(Unit)
}
