package ru.garrorel.cc3.presentation.authorization.login

import kotlinx.coroutines.flow.FlowCollector

class SignupFlowCollector<T>(
    private val downstream: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>,
    private val viewModel: LoginViewModel,
) :
    FlowCollector<T> {
    /**
     * Only ClickButtonSignupIntent may arrive; any other intent throws ClassCastException, which
     * propagates out of the upstream collect.
     */
    override suspend fun emit(value: T) {
        // Only checks the intent type; the emitted pair doesn't depend on it.
        value as Intent.ClickButtonSignupIntent
        downstream.emit(viewModel.effect(ToRegistrationEffect))
    }

}
