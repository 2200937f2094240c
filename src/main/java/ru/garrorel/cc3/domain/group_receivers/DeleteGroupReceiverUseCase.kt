/*
 * Deletes a group receiver by id on the server, reading the stored session token first and sending
 * it along with the id.
 */
package ru.garrorel.cc3.domain.group_receivers

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapConcat
import org.koin.core.annotation.Factory
import ru.garrorel.cc3.domain.base.sources.DataStoreSource
import ru.garrorel.cc3.domain.base.sources.NetworkSource

@Factory
class DeleteGroupReceiverUseCase(
    private val dataStoreSource: DataStoreSource,
    private val networkSource: NetworkSource
) {
    operator fun invoke(receiverId: Long): Flow<Unit> = dataStoreSource
        .getSessionToken()
        .flatMapConcat {
            networkSource.deleteGroupReceiverById(it, receiverId)
        }
}
