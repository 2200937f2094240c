package ru.garrorel.cc3.presentation.authorization.password_recovery

import kotlinx.coroutines.flow.FlowCollector

class DismissErrorIntentCollector(
    private val downstream: FlowCollector<Pair<State.() -> State, List<State.() -> Effect>>>,
    private val viewModel: PasswordRecoveryViewModel
) : FlowCollector<Intent.DismissDialogErrorIntent> {

    /**
     * Every error-dismiss intent yields exactly one pair built by viewModel.state from
     * ResetStateLambda; value is unused.
     */
    override suspend fun emit(value: Intent.DismissDialogErrorIntent) {
        downstream.emit(
            viewModel.state(ResetStateLambda)
        )
    }

}
