/*
 * Registers a group receiver through the API using only its id, surname and name, then emits Unit
 * so the collector learns only that the call returned.
 */
package ru.garrorel.cc3.data.network

import kotlinx.coroutines.flow.FlowCollector
import ru.garrorel.cc3.data.network.bodies.AddGroupReceiverBody
import ru.garrorel.cc3.domain.base.entities.common.GroupReceiver

internal suspend fun FlowCollector<Unit>.addGroupReceiverFlow(
    receiver: GroupReceiver,
    networkSource: NetworkSourceImpl,
    sessionToken: String
) {
    with(networkSource) {
        val body = AddGroupReceiverBody(
            receiver.id,
            receiver.surname,
            receiver.name
        )
        // The response is not used; only completion is signalled
        apiService.addGroupReceiver(sessionToken.toAuthorization(), body)
        // Reached only if addGroupReceiver returned without throwing.
        emit(Unit)
    }
}
