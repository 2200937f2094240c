/*
 * Turns a send-code click into state updates: flatMapConcat replaces each reset emission with a
 * countdown flow, collecting each countdown fully before the next.
 */
package ru.garrorel.cc3.presentation.pin_code.code_password.recovery

import kotlinx.coroutines.flow.flatMapConcat

class ClickSendCodeHandler(
    private val model: CodePasswordRecoveryViewModel
) {

    // Resets the code, then restarts the countdown
    operator fun invoke(
        intent: Intent.ClickButtonSendCodeIntent
    ) = ResetTimerFlow(
        upstream = model.resetCodePasswordUseCase(),
        model = model
    ).flatMapConcat { TimerTickFlow(model.countdownFlow(), model) }
}
