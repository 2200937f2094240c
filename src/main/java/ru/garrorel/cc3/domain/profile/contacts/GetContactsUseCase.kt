/*
 * Gets the contact list from the network, authorising the request with the session token kept in
 * DataStoreSource.
 */
package ru.garrorel.cc3.domain.profile.contacts

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapConcat
import org.koin.core.annotation.Factory
import ru.garrorel.cc3.domain.base.entities.profile.Contact
import ru.garrorel.cc3.domain.base.sources.DataStoreSource
import ru.garrorel.cc3.domain.base.sources.NetworkSource

@Factory
class GetContactsUseCase(
    private val dataStoreSource: DataStoreSource,
    private val networkSource: NetworkSource
) {

    operator fun invoke(): Flow<List<Contact>> {
        // Nothing is requested until the returned Flow is collected, and each token emission
        // yields one sequential request.
        return dataStoreSource.getSessionToken()
            .flatMapConcat { sessionToken ->
                networkSource.getContacts(sessionToken)
            }
    }

}
