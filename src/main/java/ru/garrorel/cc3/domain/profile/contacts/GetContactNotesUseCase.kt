/*
 * Fetches the notes of one contact: the stored session token is read, then sent with the contact
 * id to request those notes over the network.
 */
package ru.garrorel.cc3.domain.profile.contacts

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapConcat
import org.koin.core.annotation.Factory
import ru.garrorel.cc3.domain.base.entities.profile.ContactNote
import ru.garrorel.cc3.domain.base.sources.DataStoreSource
import ru.garrorel.cc3.domain.base.sources.NetworkSource

@Factory
class GetContactNotesUseCase(
    private val dataStoreSource: DataStoreSource,
    private val networkSource: NetworkSource
) {

    operator fun invoke(id: Long): Flow<List<ContactNote>> {
        // If the token flow emits again, flatMapConcat starts another request only after the
        // previous one completes.
        return dataStoreSource.getSessionToken()
            .flatMapConcat { sessionToken ->
                networkSource.getContactNotes(sessionToken, id)
            }
    }

}
