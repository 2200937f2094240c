/*
 * Turns each code-text change into state updates: it first emits a reducer carrying the new text,
 * then, once the text reaches CODE_LENGTH, waits, verifies the code and forwards the resulting
 * reducer/effect pairs to the same collector.
 */
package ru.garrorel.cc3.presentation.pin_code.code_password.recovery

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

import ru.garrorel.cc3.presentation.base.extensions.handleUnauthorizedError
import ru.garrorel.cc3.presentation.base.extensions.indicateLoading

class ChangeTextCodeCollector(
    private val collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>,
    private val viewModel: CodePasswordRecoveryViewModel
) : FlowCollector<Intent> {
    override suspend fun emit(value: Intent) {
        // Only ChangeTextCodeIntent may reach this collector, because any other intent makes the
        // cast throw.
        val intent = value as Intent.ChangeTextCodeIntent
        // The text state is emitted before any verification, so the field reflects every
        // keystroke, including the final one.
        collector.emit(viewModel.state(ChangeCodeTextState(intent)))

        // Verification starts only once the full 5-digit code has been entered
        if (intent.text.length == CodePasswordRecoveryViewModel.CODE_LENGTH) {
            // This emit suspends for INPUT_ANIMATION before the use case is called.
            delay(CodePasswordRecoveryViewModel.INPUT_ANIMATION)
            val verifyFlow = viewModel.verifyCodeUseCase(intent.text)
            // emitAll suspends until verification completes, with unauthorized errors routed to
            // RestartAppAction and loading indicated around the call.
            collector.emitAll(
                flow { RecoveryStateTransform(verifyFlow, viewModel).transformInto(this) }
                    .handleUnauthorizedError(RestartAppAction(viewModel))
                    .indicateLoading(IndicateLoadingBlock(viewModel, intent))
            )
        }
    }
}
