/*
 * Maps each error-dialog dismiss intent to viewModel.state(ResetStateLambda) through
 * DismissErrorIntentCollector, yielding one reducer/effect pair per intent for the downstream
 * collector.
 */
package ru.garrorel.cc3.presentation.authorization.password_recovery

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DismissErrorIntentFlow(
    private val upstream: Flow<Intent.DismissDialogErrorIntent>,
    private val viewModel: PasswordRecoveryViewModel

) : Flow<Pair<State.() -> State, List<State.() -> Effect>>> {
    override suspend fun collect(collector: FlowCollector<Pair<State.() -> State, List<State.() -> Effect>>>) {
        // Errors thrown by downstream or by viewModel.state propagate out of this collect call,
        // which ends the upstream collection.
        upstream
            .collect(DismissErrorIntentCollector(collector, viewModel))
    }
}
