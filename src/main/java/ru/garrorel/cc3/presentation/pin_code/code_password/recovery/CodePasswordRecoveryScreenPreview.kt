/*
 * Renders Root with a sample email and timer value, and discards anything it emits.
 */
package ru.garrorel.cc3.presentation.pin_code.code_password.recovery

import androidx.compose.runtime.Composable

@Composable
internal fun CodePasswordRecoveryScreenPreview() {
    Root(
        state = State(
            email = "user@mail.example",
            timer = 47
        ),
        emitter = {  }
    )
}
