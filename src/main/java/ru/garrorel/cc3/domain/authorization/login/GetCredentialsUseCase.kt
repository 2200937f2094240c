/*
 * Reads the saved login and password from the data store source as a flow that may emit null
 * instead of a pair.
 */
package ru.garrorel.cc3.domain.authorization.login

import kotlinx.coroutines.flow.Flow
import org.koin.core.annotation.Factory
import ru.garrorel.cc3.domain.base.sources.DataStoreSource

@Factory
class GetCredentialsUseCase(private val dataStoreSource: DataStoreSource) {

    operator fun invoke(): Flow<Pair<String, String>?> =
        dataStoreSource.getCredentials()
}
