package ru.garrorel.cc3.presentation.authorization.password_recovery

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Maps every emitted set to a state update that shows the email error.
internal class LoseFocusEmailErrorFlow(
    private val sourceFlow: Flow<Set<Intent.LoseFocusEmailIntent>>,
    private val viewModel: PasswordRecoveryViewModel
) : Flow<Pair<State.() -> State, List<State.() -> Effect>>> {
    override suspend fun collect(
        collector: FlowCollector<Pair<State.() -> State, List<State.() -> Effect>>>
    ) {
        // Every set from sourceFlow, whatever its size, becomes one error update, so deciding
        // whether to show the error happens upstream.
        sourceFlow.collect(LoseFocusEmailErrorCollector<Any?>(collector, viewModel))
    }
}
