/*
 * Builds an effect that opens the dialer for the given phone, whatever the state, and attaches the
 * activity-not-found message resource.
 */
package ru.garrorel.cc3.presentation.authorization.password_recovery

import ru.garrorel.cc3.presentation.base.extensions.toDialerIntent
import ru.garrorel.cc3.presentation.base.utils.UiText
import ru.garrorel.cc3.presentation.resources.R

class DialerEffect(private val phone: String) : (State) -> Effect {

    override fun invoke(state: State): Effect {
        return Effect.StartActivityEffect(
            phone.toDialerIntent(),
            UiText(R.string.error_activity_not_found)
        )
    }
}
