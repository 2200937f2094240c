package ru.garrorel.cc3.presentation.profile.orders.details

import kotlinx.coroutines.flow.FlowCollector

// Maps each cancel-change-order click to the matching state change of the view model.
internal class CancelChangeOrderIntentCollector<T: Intent>(
    private val collector: FlowCollector<Pair<State.() -> State, List<State.() -> Effect>>>,
    val viewModel: OrderDetailsViewModel
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Any value other than a ClickItemCancelChangeOrderIntent throws ClassCastException; no
        // field of the click is used.
        val intent = value as Intent.ClickItemCancelChangeOrderIntent
        collector.emit(viewModel.state(CancelItemChangeOrderStateChange))
    }
}
