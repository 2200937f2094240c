/*
 * Produces a toast effect carrying the PIN length error string resource, whatever state is passed
 * in.
 */
package ru.garrorel.cc3.presentation.pin_code.code_password.auth

import ru.garrorel.cc3.presentation.base.utils.UiText
import ru.garrorel.cc3.presentation.resources.R

internal object PinLengthErrorEffect : (State) -> Effect {
    override fun invoke(state: State): Effect = Effect.ShowToastEffect(
        UiText(R.string.pin_code_input_length_error)
    )
}
