/*
 * Stores the chosen group receiver locally through the data store, with no network call and no
 * session token.
 */
package ru.garrorel.cc3.domain.group_receivers

import kotlinx.coroutines.flow.Flow
import org.koin.core.annotation.Factory
import ru.garrorel.cc3.domain.base.entities.common.GroupReceiver
import ru.garrorel.cc3.domain.base.sources.DataStoreSource

@Factory
class SetSelectedGroupReceiverUseCase(
    private val dataStoreSource: DataStoreSource
) {
    /**
     * Despite its name, the parameter is a whole GroupReceiver, and a null value is passed on to
     * the data store unchanged.
     */
    operator fun invoke(receiverId: GroupReceiver?): Flow<Unit> = dataStoreSource.setGroupReceiver(receiverId)
}
