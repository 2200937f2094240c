/*
 * Turns each cancel-change-order click into one view model state-change pair, a reducer plus a
 * list of effect builders.
 */
package ru.garrorel.cc3.presentation.profile.orders.details

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class CancelChangeOrderIntentFlow(
    private val sourceFlow: Flow<Intent.ClickItemCancelChangeOrderIntent>,
    private val viewModel: OrderDetailsViewModel
    ) : Flow<Pair<State.() -> State, List<State.() -> Effect>>> {

    override suspend fun collect(collector: FlowCollector<Pair<State.() -> State, List<State.() -> Effect>>>) {
        // Every collect starts a fresh pass over the source in the caller's coroutine, with no
        // buffering.
        sourceFlow.collect(CancelChangeOrderIntentCollector<Intent.ClickItemCancelChangeOrderIntent>(collector, viewModel))
    }
}
