package ru.garrorel.cc3.presentation.profile.subscriptions

import kotlinx.coroutines.flow.FlowCollector

/** Turns each dismiss-error intent into a state reducer that clears the error dialog. */
class DismissErrorCollector<T>(
    private val collector: FlowCollector<Pair<State.() -> State, List<(State.() -> Effect)>>>,
    private val viewModel: SubscriptionEmailViewModel
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // The cast throws ClassCastException for anything but a DismissDialogErrorIntent, whatever
        // T is declared as.
        val _value = value as Intent.DismissDialogErrorIntent
        collector.emit(viewModel.state(ClearCoverReducer))
    }
}
