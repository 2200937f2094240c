/*
 * Returns the group receiver kept in the data store, which may be null, as an update stream or as
 * a one-time read.
 */
package ru.garrorel.cc3.domain.base.usecases

import kotlinx.coroutines.flow.Flow
import org.koin.core.annotation.Factory
import ru.garrorel.cc3.domain.base.entities.common.GroupReceiver
import ru.garrorel.cc3.domain.base.sources.DataStoreSource

@Factory
class FetchGroupReceiverUseCase(
    private val dataStoreSource: DataStoreSource
) {
    operator fun invoke(isSubscribe: Boolean): Flow<GroupReceiver?> {
        // No distinctUntilChanged is applied here, so repeated equal values pass through as the
        // source emits them.
        return if (isSubscribe) {
            dataStoreSource.subscribeGroupReceiver()
        } else {
            dataStoreSource.getGroupReceiver()
        }
    }
}
