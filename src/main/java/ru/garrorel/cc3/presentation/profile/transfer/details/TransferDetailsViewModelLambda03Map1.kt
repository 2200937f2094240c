/*
 * Wraps a flow of intents and turns it into a flow of state-function and effect-list pairs, with
 * each value mapped by TransferDetailsViewModelLambda03Map1Collector only when collect is called.
 */
package ru.garrorel.cc3.presentation.profile.transfer.details

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class TransferDetailsViewModelLambda03Map1(
    private val upstream: Flow<Intent>,
    private val viewModel: TransferDetailsViewModel
) : Flow<Pair<(State) -> State, List<(State) -> Effect>>> {
    override suspend fun collect(collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>) {
        upstream.collect(TransferDetailsViewModelLambda03Map1Collector<Intent>(collector, viewModel))
    }
}
