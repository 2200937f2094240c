/*
 * Emits the cart quantities for one receiver paired with the current group receiver. The session
 * token feeds the cart quantities subscription, which is combined with the group receiver flow.
 * The outer quantities map is then looked up by the group receiver's id, or by the stored profile
 * id when there is none, falling back to an empty map.
 */
package ru.garrorel.cc3.domain.base.usecases

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

import org.koin.core.annotation.Factory

import ru.garrorel.cc3.domain.base.entities.common.GroupReceiver
import ru.garrorel.cc3.domain.base.extensions.combine
import ru.garrorel.cc3.domain.base.sources.DataBaseSource
import ru.garrorel.cc3.domain.base.sources.DataStoreSource

@Factory
class SubscribeCartQuantitiesAndGroupReceiverUseCase(
    private val dataBaseSource: DataBaseSource,
    private val dataStoreSource: DataStoreSource,
    private val fetchGroupReceiverUseCase: FetchGroupReceiverUseCase,
    private val updateAndSubscribeCartQuantitiesUseCase: UpdateAndSubscribeCartQuantitiesUseCase
) {

    operator fun invoke(): Flow<Pair<Map<Long, Int>, GroupReceiver?>> {
        // flatMapConcat handles tokens one after another: a later token is collected only after
        // the previous combined flow completes.
        return dataStoreSource.getSessionToken().flatMapConcat { sessionToken ->
            combine(
                subscribeGroupReceiver(),
                subscribeCartQuantities(sessionToken)
            )
        }.flatMapLatest { (groupReceiver, cartQuantities) ->
            // Without a group receiver the quantities are taken for the current profile
            (groupReceiver?.let { flowOf(it.id) } ?: subscribeProfileId()).map { profileId ->
                cartQuantities[profileId].orEmpty() to groupReceiver
            }
        }
    }

    private fun subscribeCartQuantities(sessionToken: String) = updateAndSubscribeCartQuantitiesUseCase(sessionToken)

    private fun subscribeGroupReceiver() = fetchGroupReceiverUseCase(true)

    private fun subscribeProfileId() = dataBaseSource.subscribeProfileId()
}
