/*
 * Sends edited ContactDetails to the network source with the stored session token; the flow emits
 * Unit when the edit call emits, returning no updated details.
 */
package ru.garrorel.cc3.domain.profile.contacts

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapConcat
import org.koin.core.annotation.Factory
import ru.garrorel.cc3.domain.base.entities.profile.ContactDetails
import ru.garrorel.cc3.domain.base.sources.DataStoreSource
import ru.garrorel.cc3.domain.base.sources.NetworkSource

@Factory
class EditContactDetailsUseCase(
    private val dataStoreSource: DataStoreSource,
    private val networkSource: NetworkSource
) {

    operator fun invoke(contactDetails: ContactDetails): Flow<Unit> {
        // One edit request is made per token emission, run sequentially.
        return dataStoreSource.getSessionToken().flatMapConcat { sessionToken ->
            networkSource.editContactDetails(sessionToken, contactDetails)
        }
    }
}
