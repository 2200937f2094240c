/*
 * Maps any state to an effect that starts the intent from createEnrollIntent, paired with the
 * activity-not-found error text; the state itself is ignored.
 */
package ru.garrorel.cc3.presentation.pin_code.pin_code.pin_setup.biometric

import ru.garrorel.cc3.presentation.base.utils.UiText
import ru.garrorel.cc3.presentation.pin_code.utils.createEnrollIntent
import ru.garrorel.cc3.presentation.resources.R

internal object EnrollActivityNotFoundEffect : (State) -> Effect {
    override fun invoke(state: State): Effect =
        Effect.StartActivityEffect(
            intent = createEnrollIntent(),
            errorText = UiText(R.string.error_activity_not_found)
        )
}
