/*
 * Creates a contact label through the API from the label text alone and emits the server's
 * response, mapped back to ContactLabel, as the flow's single value.
 */
package ru.garrorel.cc3.data.network

import kotlinx.coroutines.flow.FlowCollector
import ru.garrorel.cc3.data.network.bodies.AddContactLabelBody
import ru.garrorel.cc3.data.network.mappers.map
import ru.garrorel.cc3.domain.base.entities.profile.ContactLabel

internal suspend fun FlowCollector<ContactLabel>.addContactLabelFlow(
    contactLabel: ContactLabel,
    networkSource: NetworkSourceImpl,
    sessionToken: String
) {
    with(networkSource) {
        val body = AddContactLabelBody(contactLabel.label)
        emit(
            apiService
                .addContactLabel(sessionToken.toAuthorization(), body)
                .data
                .map()
        )
    }
}
