package ru.garrorel.cc3.presentation.profile.subscriptions

import kotlinx.coroutines.flow.FlowCollector

/** Turns each toggle event into a state reducer for the given subscriptions. */
class ToggledSubscriptionsCollector<T>(
    private val collector: FlowCollector<Pair<State.() -> State, List<(State.() -> Effect)>>>,
    private val viewModel: SubscriptionEmailViewModel,
    private val toggledSubscriptions: State.SubscriptionEmailViewObject
) : FlowCollector<T> {

    /**
     * Any value other than Unit throws ClassCastException; every event reuses the view object
     * fixed at construction.
     */
    override suspend fun emit(value: T) {
        val _value = value as Unit
        collector.emit(viewModel.state(ToggledSubscriptionsReducer(toggledSubscriptions)))
    }
}
