/*
 * Attaches a ContactNote to the contact with the given id, reading the session token first and
 * returning the note the network call emits.
 */
package ru.garrorel.cc3.domain.profile.contacts

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapConcat
import org.koin.core.annotation.Factory
import ru.garrorel.cc3.domain.base.entities.profile.ContactNote
import ru.garrorel.cc3.domain.base.sources.DataStoreSource
import ru.garrorel.cc3.domain.base.sources.NetworkSource

@Factory
class AddContactNoteUseCase(
    private val dataStoreSource: DataStoreSource,
    private val networkSource: NetworkSource
) {

    operator fun invoke(contactNote: ContactNote, id: Long): Flow<ContactNote> {
        // The argument order differs here: id goes before contactNote in the network call.
        return dataStoreSource.getSessionToken().flatMapConcat { sessionToken ->
            networkSource.addContactNote(sessionToken, id, contactNote)
        }
    }
}
