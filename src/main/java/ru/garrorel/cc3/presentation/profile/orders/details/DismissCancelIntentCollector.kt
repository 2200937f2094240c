package ru.garrorel.cc3.presentation.profile.orders.details

import kotlinx.coroutines.flow.FlowCollector

// Maps each dismiss-dialog intent to the matching state change of the view model.
internal class DismissCancelIntentCollector<T: Intent>(
    private val collector: FlowCollector<Pair<State.() -> State, List<State.() -> Effect>>>,
    val viewModel: OrderDetailsViewModel
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Any value other than a DismissDialogCancelIntent throws ClassCastException; none of the
        // intent's fields are read.
        val intent = value as Intent.DismissDialogCancelIntent
        collector.emit(viewModel.state(CancelStateCleared))
    }
}
