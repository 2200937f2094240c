/*
 * Loads the ContactDetails for a contact id, first reading the stored session token and then
 * handing it to the network source.
 */
package ru.garrorel.cc3.domain.profile.contacts

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapConcat
import org.koin.core.annotation.Factory
import ru.garrorel.cc3.domain.base.entities.profile.ContactDetails
import ru.garrorel.cc3.domain.base.sources.DataStoreSource
import ru.garrorel.cc3.domain.base.sources.NetworkSource

@Factory
class GetContactDetailsUseCase(
    private val dataStoreSource: DataStoreSource,
    private val networkSource: NetworkSource
) {

    operator fun invoke(id: Long): Flow<ContactDetails> {
        // Errors from either flow reach the collector unchanged, as nothing here catches them.
        return dataStoreSource.getSessionToken().flatMapConcat { sessionToken ->
            networkSource.getContactDetails(sessionToken, id)
        }
    }
}
