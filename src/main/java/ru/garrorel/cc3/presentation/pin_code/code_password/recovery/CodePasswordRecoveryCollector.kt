/*
 * Forwards every back click on the recovery screen as one navigate-out effect.
 */
package ru.garrorel.cc3.presentation.pin_code.code_password.recovery

import kotlinx.coroutines.flow.FlowCollector

internal class CodePasswordRecoveryCollector(
    private val collector: FlowCollector<Pair<State.() -> State, List<State.() -> Effect>>>,
    private val viewModel: CodePasswordRecoveryViewModel
) : FlowCollector<Any> {
    // Only ClickBackIntent may reach this collector; system back leaves the recovery screen.
    override suspend fun emit(value: Any) {
        // The cast throws ClassCastException for any other value.
        value as Intent.ClickBackIntent
        // emit suspends until downstream has taken the pair.
        collector.emit(viewModel.effect(NavigateOutOfRecoveryMapper))
    }
}
