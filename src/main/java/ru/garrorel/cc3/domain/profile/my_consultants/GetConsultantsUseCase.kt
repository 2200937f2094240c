/*
 * Fetches the list of consultant details. The session token from the data store is fed into the
 * network request, and the resulting list flows out unchanged.
 */
package ru.garrorel.cc3.domain.profile.my_consultants

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapConcat
import org.koin.core.annotation.Factory
import ru.garrorel.cc3.domain.base.entities.profile.ConsultantDetails
import ru.garrorel.cc3.domain.base.sources.DataStoreSource
import ru.garrorel.cc3.domain.base.sources.NetworkSource

@Factory
class GetConsultantsUseCase(
    private val dataStoreSource: DataStoreSource,
    private val networkSource: NetworkSource
) {
    operator fun invoke(): Flow<List<ConsultantDetails>> =
        dataStoreSource.getSessionToken().flatMapConcat { token ->
            networkSource.getConsultants(token)
        }
}
