/*
 * Fetches the list of group receivers from the network, authorizing the request with the session
 * token read from the data store.
 */
package ru.garrorel.cc3.domain.group_receivers

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapConcat
import org.koin.core.annotation.Factory
import ru.garrorel.cc3.domain.base.entities.common.GroupReceiver
import ru.garrorel.cc3.domain.base.sources.DataStoreSource
import ru.garrorel.cc3.domain.base.sources.NetworkSource

@Factory
class GetGroupReceiversUseCase(
    private val dataStoreSource: DataStoreSource,
    private val networkSource: NetworkSource
) {
    operator fun invoke(): Flow<List<GroupReceiver>> = dataStoreSource
        .getSessionToken()
        .flatMapConcat {
            networkSource.getGroupReceivers(it)
        }
}
