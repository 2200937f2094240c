/*
 * Maps each close-click intent from upstream to viewModel.effect(NavigateBackEffectFirst) through
 * CloseActionIntentCollector, then passes the resulting reducer/effect pair downstream.
 */
package ru.garrorel.cc3.presentation.authorization.password_recovery

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CloseActionIntentFlow(
    private val upstream: Flow<Intent.ClickActionCloseIntent>,
    private val viewModel: PasswordRecoveryViewModel

) : Flow<Pair<State.() -> State, List<State.() -> Effect>>> {
    override suspend fun collect(collector: FlowCollector<Pair<State.() -> State, List<State.() -> Effect>>>) {
        // Nothing runs until collect is called; each call starts a new upstream collection with
        // its own wrapper, and it returns only when upstream completes.
        upstream
            .collect(CloseActionIntentCollector(collector, viewModel))
    }
}
