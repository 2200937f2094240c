/*
 * Maps each birthday-dialog dismiss intent to viewModel.state(HideDateDialogState) through
 * DismissBirthDayIntentCollector and forwards the resulting pair to whoever collects this flow.
 */
package ru.garrorel.cc3.presentation.authorization.password_recovery

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DismissBirthDayIntentFlow(
    private val upstream: Flow<Intent.DismissDialogBirthDayIntent>,
    private val viewModel: PasswordRecoveryViewModel
) : Flow<Pair<State.() -> State, List<State.() -> Effect>>> {
    override suspend fun collect(collector: FlowCollector<Pair<State.() -> State, List<State.() -> Effect>>>) {
        // The upstream collection is bound to this collect call, and a slow downstream suspends
        // the upstream emitter until each pair is accepted.
        upstream
            .collect(DismissBirthDayIntentCollector(collector, viewModel))
    }

}
