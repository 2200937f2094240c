/*
 * Turns each dismiss-dialog intent into the view model pair that clears the cancel state.
 */
package ru.garrorel.cc3.presentation.profile.orders.details

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class DismissCancelIntentFlow(
    private val sourceFlow: Flow<Intent.DismissDialogCancelIntent>,
    private val viewModel: OrderDetailsViewModel
    ) : Flow<Pair<State.() -> State, List<State.() -> Effect>>> {

    override suspend fun collect(collector: FlowCollector<Pair<State.() -> State, List<State.() -> Effect>>>) {
        // Nothing is emitted until the source emits, so an empty source gives an empty flow.
        sourceFlow.collect(DismissCancelIntentCollector<Intent.DismissDialogCancelIntent>(collector, viewModel))
    }
}
