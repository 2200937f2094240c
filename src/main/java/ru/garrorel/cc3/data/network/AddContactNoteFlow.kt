/*
 * Posts a note for the contact identified by memberId, sending only the note's interaction text,
 * and emits the created note mapped back to ContactNote.
 */
package ru.garrorel.cc3.data.network

import kotlinx.coroutines.flow.FlowCollector
import ru.garrorel.cc3.data.network.bodies.AddContactNoteBody
import ru.garrorel.cc3.data.network.mappers.map
import ru.garrorel.cc3.domain.base.entities.profile.ContactNote

internal suspend fun FlowCollector<ContactNote>.addContactNoteFlow(
    contactNote: ContactNote,
    networkSource: NetworkSourceImpl,
    sessionToken: String,
    memberId: Long
) {
    with(networkSource) {
        val body = AddContactNoteBody(contactNote.interaction)
        // Nothing is caught here, so if the request throws, the exception leaves the flow and
        // nothing is emitted.
        emit(
            apiService
                .addContactNote(sessionToken.toAuthorization(), memberId, body)
                .data
                .map()
        )
    }
}
