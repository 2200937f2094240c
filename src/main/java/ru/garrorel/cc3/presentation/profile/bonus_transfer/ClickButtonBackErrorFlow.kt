/*
 * Turns each error-screen back intent into the pair from
 * viewModel.state(LoadingStateChange(false)), passing it to the caller's collector through a
 * ClickButtonBackErrorCollector.
 */
package ru.garrorel.cc3.presentation.profile.bonus_transfer

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ClickButtonBackErrorFlow(
    private val upstream: Flow<Intent.ClickButtonBackErrorIntent>,
    private val viewModel: BonusTransferViewModel,
) : Flow<Pair<(State) -> State, List<(State) -> Effect>>> {
    override suspend fun collect(collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>) {
        // Each collect call builds its own collector and collects upstream again, so separate
        // collections share no state.
        this.upstream.collect(ClickButtonBackErrorCollector(collector, viewModel))
    }
}
