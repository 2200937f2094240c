/*
 * Ignores the state and builds a ShowToastEffect whose text is the pin_code_input_length_error
 * string resource wrapped in UiText.
 */
package ru.garrorel.cc3.presentation.pin_code.code_password.confirm

import ru.garrorel.cc3.presentation.base.utils.UiText
import ru.garrorel.cc3.presentation.resources.R

internal object PinLengthToastEffect : (State) -> Effect {
    override fun invoke(state: State): Effect.ShowToastEffect = Effect.ShowToastEffect(
        text = UiText(R.string.pin_code_input_length_error)
    )
}
