/*
 * Turns each keyboard "done" intent into the pair from
 * viewModel.effect(ClearFocusAfterPointsEffect), passing it to the caller's collector through a
 * KeyboardActionDoneCollector.
 */
package ru.garrorel.cc3.presentation.profile.bonus_transfer

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class KeyboardActionDoneFlow(
    private val upstream: Flow<Intent.KeyboardActionDoneIntent>,
    private val viewModel: BonusTransferViewModel
) : Flow<Pair<(State) -> State, List<(State) -> Effect>>> {
    override suspend fun collect(collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>) {
        // The intent's content is ignored, and each collect call collects upstream again with a
        // new collector.
        this.upstream.collect(KeyboardActionDoneCollector(collector, viewModel))
    }
}
