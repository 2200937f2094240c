/*
 * Adds a group receiver on the server: the session token is read from the data store first, then
 * sent with the receiver to the network source.
 */
package ru.garrorel.cc3.domain.group_receivers

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapConcat
import org.koin.core.annotation.Factory
import ru.garrorel.cc3.domain.base.entities.common.GroupReceiver
import ru.garrorel.cc3.domain.base.sources.DataStoreSource
import ru.garrorel.cc3.domain.base.sources.NetworkSource

@Factory
class AddGroupReceiverUseCase(
    private val dataStoreSource: DataStoreSource,
    private val networkSource: NetworkSource
) {
    operator fun invoke(receiver: GroupReceiver): Flow<Unit> = dataStoreSource
        .getSessionToken()
        .flatMapConcat {
            networkSource.addGroupReceiver(it, receiver)
        }
}
