/*
 * Turns success-confirm clicks into reducer/effect pairs: ConfirmSuccessIntentCollector emits
 * viewModel.effect(NavigateBackEffectSecond) once for every intent received from upstream.
 */
package ru.garrorel.cc3.presentation.authorization.password_recovery

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ConfirmSuccessIntentFlow(
    private val upstream: Flow<Intent.ClickButtonSuccessConfirmIntent>,
    private val viewModel: PasswordRecoveryViewModel

) : Flow<Pair<State.() -> State, List<State.() -> Effect>>> {
    override suspend fun collect(collector: FlowCollector<Pair<State.() -> State, List<State.() -> Effect>>>) {
        // Each collector is wrapped separately, so two collectors get two independent upstream
        // collections, and each is suspended until that upstream finishes.
        upstream
            .collect(ConfirmSuccessIntentCollector(collector, viewModel))
    }
}
