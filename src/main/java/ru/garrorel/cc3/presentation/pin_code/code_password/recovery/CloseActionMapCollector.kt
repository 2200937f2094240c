/*
 * Turns each close-action click intent into the state-and-effects pair that viewModel.effect
 * builds from NavigateOutOfRecoveryMapper, then emits that pair to the downstream collector.
 */
package ru.garrorel.cc3.presentation.pin_code.code_password.recovery

import kotlinx.coroutines.flow.FlowCollector
import kotlin.Pair
import kotlin.collections.List

class CloseActionMapCollector(
    private val collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>,
    private val viewModel: CodePasswordRecoveryViewModel
): FlowCollector<Intent.ClickActionCloseIntent> {

    override suspend fun emit(value: Intent.ClickActionCloseIntent) {
        collector.emit(
            viewModel.effect(NavigateOutOfRecoveryMapper)
        )
    }
}
