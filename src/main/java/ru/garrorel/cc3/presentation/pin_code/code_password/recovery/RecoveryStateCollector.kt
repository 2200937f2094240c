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
        // true only pushes CheckRestore; false emits two state changes, FALSE then RECOVERY.
        if (value) {
            collector.emit(
                viewModel.effect {
                    sideEffects.push(Effect.CheckRestore)
                    Unit
                }
            )
        } else {
            collector.emit(
                viewModel.state {
                    mState = State.FALSE
                    Unit
                }
            )
            // Keeps State.FALSE showing for 700 ms; the next upstream value waits until RECOVERY
            // is emitted.
            delay(700)
            collector.emit(
                viewModel.state {
                    mState = State.RECOVERY
                    Unit
                }
            )
        }
    }
}
