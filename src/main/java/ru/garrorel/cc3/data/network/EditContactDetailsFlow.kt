/*
 * Sends a contact's edited details to the API. It copies them into an EditContactBody and calls
 * editContactDetails with the session token turned into an authorization value by the network
 * source. It emits Unit once that call returns.
 */
package ru.garrorel.cc3.data.network

import kotlinx.coroutines.flow.FlowCollector
import ru.garrorel.cc3.data.network.bodies.EditContactBody
import ru.garrorel.cc3.domain.base.entities.profile.ContactDetails

internal suspend fun editContactDetailsFlow(
    collector: FlowCollector<Unit>,
    networkSource: NetworkSourceImpl,
    contactDetails: ContactDetails,
    sessionToken: String
) {
    // Every field of contactDetails except id goes into the body, and id is sent separately as
    // id.
    val editContactRequest = EditContactBody(
        surname = contactDetails.surname,
        name = contactDetails.name,
        patronymic = contactDetails.patronymic,

        email = contactDetails.email,
        phone = contactDetails.phone,

        birthday = contactDetails.birthday,
        gender = contactDetails.gender,

        telegram = contactDetails.telegram,
        whatsApp = contactDetails.whatsApp,
        viber = contactDetails.viber,

        notes = contactDetails.notes,
        isActive = contactDetails.isActive,

        labels = contactDetails.labels
    )
    networkSource.apiService.editContactDetails(
        sessionToken = with(networkSource) { sessionToken.toAuthorization() },
        id = contactDetails.id, body = editContactRequest
    )
    // Emission happens only after the API call returns; if the call throws, nothing is emitted and
    // the exception goes to whoever collects the flow.
    collector.emit(Unit)
}
