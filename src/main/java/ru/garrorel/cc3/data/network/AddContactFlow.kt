/*
 * Sends a new contact's details to the API and emits the contact returned by the server, converted
 * back to the domain ContactDetails, as the flow's single value.
 */
package ru.garrorel.cc3.data.network

import kotlinx.coroutines.flow.FlowCollector
import ru.garrorel.cc3.data.network.bodies.AddContactDetailsBody
import ru.garrorel.cc3.data.network.mappers.map
import ru.garrorel.cc3.domain.base.entities.profile.ContactDetails

internal suspend fun FlowCollector<ContactDetails>.addContactFlow(
    contactDetails: ContactDetails,
    networkSource: NetworkSourceImpl,
    sessionToken: String
) {
    with(networkSource) {
        // Arguments are positional, so their order must match the AddContactDetailsBody
        // constructor; swapping two neighbours of the same type would still compile but send each
        // value in the other's field.
        val body = AddContactDetailsBody(
            contactDetails.surname,
            contactDetails.name,
            contactDetails.patronymic,
            contactDetails.email,
            contactDetails.phone,
            contactDetails.birthday,
            contactDetails.gender,
            contactDetails.telegram,
            contactDetails.whatsApp,
            contactDetails.viber,
            contactDetails.notes,
            contactDetails.labels
        )
        emit(
            apiService
                .addContact(sessionToken.toAuthorization(), body)
                .data
                .map()
        )
    }
}
