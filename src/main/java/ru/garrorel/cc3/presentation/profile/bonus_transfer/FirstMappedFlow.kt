/*
 * Passes an existing stream of state-update and effect pairs through a FirstMappedCollector, which
 * receives the caller's collector and the view model.
 */
package ru.garrorel.cc3.presentation.profile.bonus_transfer

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FirstMappedFlow(
    private val upstream: Flow<Pair<(State) -> State, List<(State) -> Effect>>>,
    private val viewModel: BonusTransferViewModel
) : Flow<Pair<(State) -> State, List<(State) -> Effect>>> {
    override suspend fun collect(collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>) {
        // Nothing runs until collect is called, and each call collects upstream again with a new
        // FirstMappedCollector.
        this.upstream.collect(FirstMappedCollector(collector, viewModel))
    }
}
