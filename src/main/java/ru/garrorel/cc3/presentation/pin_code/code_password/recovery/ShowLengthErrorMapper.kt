/*
 * Effect mapper that ignores the state and yields a toast showing the recovery code length error
 * string.
 */
package ru.garrorel.cc3.presentation.pin_code.code_password.recovery

import ru.garrorel.cc3.presentation.base.utils.UiText
import ru.garrorel.cc3.presentation.resources.R

object ShowLengthErrorMapper : (State) -> Effect {
    override fun invoke(state: State): Effect = Effect.ShowToastEffect(
        text = UiText(R.string.code_password_setup_recovery_length_error)
    )
}
