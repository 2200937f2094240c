package ru.garrorel.cc3.presentation.pin_code.code_password.recovery

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

class CountdownFlowBlock(
    private val collector: FlowCollector<in Int>
) {
    // Emits the remaining seconds from 59 down to 0, one per second
    suspend fun emitCountdown() {
        for (i in CodePasswordRecoveryViewModel.TIMER_DURATION_SECONDS downTo 0) {
            collector.emit(i)
            // The delay follows each emit, so 0 arrives at 59 s and the call returns at 60 s.
            delay(CodePasswordRecoveryViewModel.ONE_SECOND)
        }
    }
}
