/*
 * Merges the search history, per-member cart quantities and the current group receiver into one
 * stream of Result. Because combine is used, nothing is emitted until all three sources have
 * produced a value, and after that any change in one source emits a new Result. The cart map is
 * narrowed to the member picked by getReceiverAndMemberId.
 */
package ru.garrorel.cc3.domain.catalog.search

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import org.koin.core.annotation.Factory
import ru.garrorel.cc3.domain.base.entities.common.GroupReceiver
import ru.garrorel.cc3.domain.base.sources.DataBaseSource
import ru.garrorel.cc3.domain.base.usecases.FetchGroupReceiverUseCase
import ru.garrorel.cc3.domain.base.usecases.FetchProfileUseCase

@Factory
class SubscribeSearchInfoUseCase(
    private val dataBaseSource: DataBaseSource,
    private val fetchGroupReceiverUseCase: FetchGroupReceiverUseCase,
    private val fetchProfileUseCase: FetchProfileUseCase,
) {
    data class Result(
        val history: List<String>,
        val receiver: GroupReceiver?,
        val cartQuantities: Map<Long, Int>,
    )

    /**
     * The outer cart map is keyed by member id, so a member with no entry, such as -1, gets an
     * empty map.
     */
    operator fun invoke(): Flow<Result> = combine(
        subscribeSearchHistory(),
        subscribeCartQuantities(),
        getReceiverAndMemberId(),
    ) { history, cartQuantities, (receiver, memberId) ->
        Result(
            history = history,
            receiver = receiver,
            cartQuantities = cartQuantities[memberId].orEmpty(),
        )
    }

    /**
     * A failing history source emits one empty list and then completes, so combine keeps using
     * that empty list.
     */
    private fun subscribeSearchHistory(): Flow<List<String>> =
        dataBaseSource.subscribeSearchHistory().catch { emit(emptyList()) }

    // Without a group receiver the member id is taken from the profile (-1 when there is none)
    private fun getReceiverAndMemberId(): Flow<Pair<GroupReceiver?, Long>> =
        fetchGroupReceiverUseCase(true)
            .flatMapConcat { receiver ->
                if (receiver == null) {
                    // With flatMapConcat, the next receiver emission is handled only after this
                    // profile flow completes.
                    fetchProfileUseCase(false).map {
                        null to (it?.id ?: -1L)
                    }
                } else flowOf(receiver to receiver.id)
            }

    private fun subscribeCartQuantities() = dataBaseSource.subscribeCartQuantities()
}
