/*
 * Loads one group receiver by id over the network, using the stored session token; it returns the
 * same GroupReceiver entity as the list and add use cases.
 */
package ru.garrorel.cc3.domain.group_receivers

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapConcat
import org.koin.core.annotation.Factory
import ru.garrorel.cc3.domain.base.entities.common.GroupReceiver
import ru.garrorel.cc3.domain.base.sources.DataStoreSource
import ru.garrorel.cc3.domain.base.sources.NetworkSource

@Factory
class GetMemberByIdUseCase(
    private val dataStoreSource: DataStoreSource,
    private val networkSource: NetworkSource
) {
    operator fun invoke(id: Long): Flow<GroupReceiver> = dataStoreSource
        .getSessionToken()
        .flatMapConcat {
            networkSource.getMemberById(it, id)
        }
}
