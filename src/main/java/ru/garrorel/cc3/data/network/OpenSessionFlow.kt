/*
 * Opens a session. It builds an OpenSessionBody from the application token, delivery id, language
 * and device uuid and notification token, and posts it through openSession without any session
 * token. It then emits the response data mapped to a String.
 */
package ru.garrorel.cc3.data.network

import kotlinx.coroutines.flow.FlowCollector
import ru.garrorel.cc3.data.network.bodies.OpenSessionBody
import ru.garrorel.cc3.data.network.mappers.map
import ru.garrorel.cc3.domain.base.entities.region.DeliveryId

internal suspend fun openSessionFlow(
    collector: FlowCollector<String>,
    networkSource: NetworkSourceImpl,
    applicationToken: String,
    deliveryId: DeliveryId,
    languageId: String,
    uuid: String,
    notificationToken: String
) {
    // deliveryId is sent by its name, and languageId as language.
    val body = OpenSessionBody(
        applicationToken = applicationToken,
        deliveryId = deliveryId.name,
        language = languageId,
        device = OpenSessionBody.Device(
            uuid = uuid,
            notificationToken = notificationToken
        )
    )
    val response = networkSource.apiService.openSession(body)
    // A failure in the call or in the mapping ends the flow before anything is emitted.
    collector.emit(response.data.map())
}
