/*
 * Adds a ContactLabel through the network source using the stored session token and returns a flow
 * of the ContactLabel that call emits.
 */
package ru.garrorel.cc3.domain.profile.contacts

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapConcat
import org.koin.core.annotation.Factory
import ru.garrorel.cc3.domain.base.entities.profile.ContactLabel
import ru.garrorel.cc3.domain.base.sources.DataStoreSource
import ru.garrorel.cc3.domain.base.sources.NetworkSource

@Factory
class AddContactLabelUseCase(
    private val dataStoreSource: DataStoreSource,
    private val networkSource: NetworkSource
) {

    operator fun invoke(contactLabel: ContactLabel): Flow<ContactLabel> {
        return dataStoreSource.getSessionToken().flatMapConcat { sessionToken ->
            networkSource.addContactLabel(sessionToken, contactLabel)
        }
    }
}
