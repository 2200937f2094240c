package ru.garrorel.cc3.presentation.profile.privacy_security

import kotlinx.coroutines.flow.FlowCollector

// Turns each back-click intent into a reducer/effect pair and passes it downstream.
internal class PrivacyIntentCollector<T>(
    private val downstream: FlowCollector<Pair<State.() -> State, List<(State) -> Effect>>>,
    private val viewModel: PrivacyViewModel,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // This cast is only a type check: any other intent throws ClassCastException, and its data
        // is never read.
        value as Intent.ClickBackAppBarIntent
        downstream.emit(viewModel.effect(NavigateBack))
    }
}
