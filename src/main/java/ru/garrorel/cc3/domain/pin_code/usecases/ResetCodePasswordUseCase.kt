/*
 * Requests a server-side reset of the code password. Each session token read from the data store
 * is passed in turn to the network reset call, and that call's emissions are passed on.
 */
package ru.garrorel.cc3.domain.pin_code.usecases

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapConcat
import org.koin.core.annotation.Factory
import ru.garrorel.cc3.domain.base.sources.DataStoreSource
import ru.garrorel.cc3.domain.base.sources.NetworkSource

@Factory
class ResetCodePasswordUseCase(
    private val dataStoreSource: DataStoreSource,
    private val networkSource: NetworkSource,
) {
    operator fun invoke(): Flow<Unit> =
        dataStoreSource.getSessionToken()
            .flatMapConcat(networkSource::resetCodePassword)
}
