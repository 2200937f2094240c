/*
 * Maps each back-click intent to the view model's navigate-back effect pair and forwards it
 * downstream.
 */
package ru.garrorel.cc3.presentation.profile.subscriptions

import kotlinx.coroutines.flow.FlowCollector

/** Turns each app-bar back click into an effect. */
class BackClickCollector<T>(
    private val collector: FlowCollector<Pair<State.() -> State, List<(State.() -> Effect)>>>,
    private val viewModel: SubscriptionEmailViewModel
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Throws ClassCastException for any other value; the cast result is unused.
        val _value = value as Intent.ClickBackAppBarIntent
        collector.emit(viewModel.effect(NavigateBackStateToEffect))
    }
}
