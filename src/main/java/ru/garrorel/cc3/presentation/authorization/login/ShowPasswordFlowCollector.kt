package ru.garrorel.cc3.presentation.authorization.login

import kotlinx.coroutines.flow.FlowCollector

class ShowPasswordFlowCollector<T>(
    private val downstream: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>,
    private val viewModel: LoginViewModel,
) :
    FlowCollector<T> {
    /**
     * Any intent other than ClickButtonShowPasswordIntent throws ClassCastException in emit, so
     * upstream must already be filtered to it.
     */
    override suspend fun emit(value: T) {
        // Only checks the intent type; the emitted pair doesn't depend on it.
        value as Intent.ClickButtonShowPasswordIntent
        downstream.emit(viewModel.state(PasswordVisibilityToggle(viewModel)))
    }
}
