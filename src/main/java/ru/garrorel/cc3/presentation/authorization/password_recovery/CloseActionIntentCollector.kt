package ru.garrorel.cc3.presentation.authorization.password_recovery

import kotlinx.coroutines.flow.FlowCollector

class CloseActionIntentCollector(
    private val downstream: FlowCollector<Pair<State.() -> State, List<State.() -> Effect>>>,
    private val viewModel: PasswordRecoveryViewModel
) : FlowCollector<Intent.ClickActionCloseIntent> {

    /**
     * Uses viewModel.effect with NavigateBackEffectFirst rather than viewModel.state; the incoming value
     * is ignored.
     */
    override suspend fun emit(value: Intent.ClickActionCloseIntent) {
        downstream.emit(
            viewModel.effect(NavigateBackEffectFirst)
        )
    }

}
