/*
 * Adapts a flow of email text intents into pairs of a state reducer and a list of effect builders,
 * handing collection to a collector built for each call.
 */
package ru.garrorel.cc3.presentation.authorization.password_recovery

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Maps each email text change to a state update.
internal class ChangeEmailStateFlow(
    private val sourceFlow: Flow<Intent.ChangeTextEmailIntent>,
    private val viewModel: PasswordRecoveryViewModel
) : Flow<Pair<State.() -> State, List<State.() -> Effect>>> {
    override suspend fun collect(
        collector: FlowCollector<Pair<State.() -> State, List<State.() -> Effect>>>
    ) {
        // Each collect call builds its own collector and collects the source again, so the
        // source's emissions reach only that collector.
        sourceFlow.collect(ChangeEmailStateFlowCollector<Any?>(collector, viewModel))
    }
}
