/*
 * Turns each cancel-sale click into one view model state-change pair, a reducer plus effect
 * builders, by wrapping the downstream collector.
 */
package ru.garrorel.cc3.presentation.profile.orders.details

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class CancelSaleIntentFlow(
    private val sourceFlow: Flow<Intent.ClickItemCancelSaleIntent>,
    private val viewModel: OrderDetailsViewModel
    ) : Flow<Pair<State.() -> State, List<State.() -> Effect>>> {

    override suspend fun collect(collector: FlowCollector<Pair<State.() -> State, List<State.() -> Effect>>>) {
        // Emission order and timing follow the source exactly.
        sourceFlow.collect(CancelSaleIntentCollector<Intent.ClickItemCancelSaleIntent>(collector, viewModel))
    }
}
