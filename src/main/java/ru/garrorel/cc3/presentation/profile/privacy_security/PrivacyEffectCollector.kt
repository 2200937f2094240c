package ru.garrorel.cc3.presentation.profile.privacy_security

import kotlinx.coroutines.flow.FlowCollector

// Turns each incoming string into a reducer/effect pair and passes it downstream.
internal class PrivacyEffectCollector<T>(
    private val downstream: FlowCollector<Pair<State.() -> State, List<(State) -> Effect>>>,
    private val viewModel: PrivacyViewModel,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Any value that is not a String throws ClassCastException; each value yields exactly one
        // downstream emission.
        downstream.emit(viewModel.effect(PinCodeNavigation(value as String)))
    }
}
