/*
 * Pass-through collector for already mapped state and effect pairs, which keeps their order.
 */
package ru.garrorel.cc3.presentation.profile.bonus_transfer

import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes each mapped update on to the downstream collector unchanged.
 */
class FirstMappedCollector(
    private val downstream: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>,
    private val viewModel: BonusTransferViewModel,
) : FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>> {
    /**
     * Each emit suspends until downstream returns.
     */
    override suspend fun emit(value: Pair<(State) -> State, List<(State) -> Effect>>) {
        downstream.emit(value)
    }
}
