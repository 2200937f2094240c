/*
 * Loads the contact label list by reading the session token from DataStoreSource and passing it to
 * NetworkSource, returning the result as a cold Flow.
 */
package ru.garrorel.cc3.domain.profile.contacts

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapConcat
import org.koin.core.annotation.Factory
import ru.garrorel.cc3.domain.base.entities.profile.ContactLabel
import ru.garrorel.cc3.domain.base.sources.DataStoreSource
import ru.garrorel.cc3.domain.base.sources.NetworkSource

@Factory
class GetContactLabelsUseCase(
    private val dataStoreSource: DataStoreSource,
    private val networkSource: NetworkSource
) {

    operator fun invoke(): Flow<List<ContactLabel>> {
        // Each token emitted starts one label request, and flatMapConcat collects it fully before
        // it handles the next token.
        return dataStoreSource.getSessionToken()
            .flatMapConcat { sessionToken ->
                networkSource.getContactLabels(sessionToken = sessionToken)
            }
    }

}
