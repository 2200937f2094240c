package ru.garrorel.cc3.presentation.pin_code.code_password.recovery

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlin.Pair
import kotlin.collections.List

class RecoveryStateCollector(
    private val collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>,
    private val viewModel: CodePasswordRecoveryViewModel
): FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        // true only leads on to creating a new code; false shows the code error, then clears it.
        if (value) {
            collector.emit(
                viewModel.effect(NavigateToCreateMapper)
            )
        } else {
            collector.emit(
                viewModel.state { copy(isCodeErrorVisible = true, coverState = null) }
            )
            // Keeps the error showing for 700 ms; the next upstream value waits until it is
            // cleared.
            delay(CodePasswordRecoveryViewModel.ERROR_ANIMATION)
            collector.emit(
                viewModel.state { copy(isCodeErrorVisible = false, code = "") }
            )
        }
    }
}
