package ru.garrorel.cc3.presentation.authorization.password_recovery

import kotlinx.coroutines.flow.FlowCollector

class ConfirmSuccessIntentCollector(
    private val downstream: FlowCollector<Pair<State.() -> State, List<State.() -> Effect>>>,
    private val viewModel: PasswordRecoveryViewModel
) : FlowCollector<Intent.ClickButtonSuccessConfirmIntent> {

    /**
     * Each confirm intent emits one viewModel.effect(NavigateBackEffectSecond) pair; repeated intents
     * emit again, nothing deduplicates them.
     */
    override suspend fun emit(value: Intent.ClickButtonSuccessConfirmIntent) {
        downstream.emit(
            viewModel.effect(NavigateBackEffectSecond)
        )
    }

}
