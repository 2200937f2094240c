package ru.garrorel.cc3.presentation.authorization.login

import kotlinx.coroutines.flow.FlowCollector

class RecoverPasswordFlowCollector<T>(
    private val downstream: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>,
    private val viewModel: LoginViewModel,
) :
    FlowCollector<T> {
    /**
     * Upstream must carry only ClickButtonRecoverPasswordIntent; any other intent fails the cast
     * with ClassCastException and aborts collection.
     */
    override suspend fun emit(value: T) {
        // Only checks the intent type; the emitted pair doesn't depend on it.
        value as Intent.ClickButtonRecoverPasswordIntent
        downstream.emit(viewModel.effect(ToPasswordRecoveryEffect()))
    }

}
