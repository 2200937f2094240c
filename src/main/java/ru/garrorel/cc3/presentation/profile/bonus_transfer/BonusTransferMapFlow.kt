package ru.garrorel.cc3.presentation.profile.bonus_transfer

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Maps each upstream value to a state reducer paired with the effects it produces.
class BonusTransferMapFlow(
    private val upstream: Flow<*>,
    private val viewModel: BonusTransferViewModel
) : Flow<Pair<(State) -> State, List<(State) -> Effect>>> {

    /**
     * Each collect starts a new upstream collection, so every collector gets its own independent
     * mapping pass.
     */
    override suspend fun collect(collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>) {
        upstream.collect(BonusTransferMapCollector(collector, viewModel))
    }
}
