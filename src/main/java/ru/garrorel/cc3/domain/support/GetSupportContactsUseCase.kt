/*
 * Loads support contacts by reading the session token from DataStoreSource and asking
 * NetworkSource for the contacts with it.
 */
package ru.garrorel.cc3.domain.support

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapConcat
import org.koin.core.annotation.Factory
import ru.garrorel.cc3.domain.base.entities.profile.SupportContacts
import ru.garrorel.cc3.domain.base.sources.DataStoreSource
import ru.garrorel.cc3.domain.base.sources.NetworkSource

/**
 * UseCase получения контактов поддержки
 */
@Factory
class GetSupportContactsUseCase(
    private val dataStoreSource: DataStoreSource,
    private val networkSource: NetworkSource,
) {
    operator fun invoke(): Flow<SupportContacts> {
        // Each emitted token triggers one contacts request, collected to completion before the
        // next token is handled, so repeated token emissions mean repeated requests.
        return dataStoreSource.getSessionToken().flatMapConcat { sessionToken ->
            networkSource.getSupportContacts(sessionToken)
        }
    }
}
