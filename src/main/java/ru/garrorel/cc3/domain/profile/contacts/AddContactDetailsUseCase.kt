/*
 * Creates a contact from ContactDetails on the server, authorized by the stored session token, and
 * returns a flow of the ContactDetails the network source emits back.
 */
package ru.garrorel.cc3.domain.profile.contacts

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapConcat
import org.koin.core.annotation.Factory
import ru.garrorel.cc3.domain.base.entities.profile.ContactDetails
import ru.garrorel.cc3.domain.base.sources.DataStoreSource
import ru.garrorel.cc3.domain.base.sources.NetworkSource

@Factory
class AddContactDetailsUseCase(
    private val dataStoreSource: DataStoreSource,
    private val networkSource: NetworkSource
) {

    operator fun invoke(contactDetails: ContactDetails): Flow<ContactDetails> {
        // The network call starts only after the token flow emits a value.
        return dataStoreSource.getSessionToken().flatMapConcat { sessionToken ->
            networkSource.addContact(sessionToken, contactDetails)
        }
    }
}
