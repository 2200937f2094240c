/*
 * Effect producer that ignores the state and starts an email intent for the address, with the
 * error_activity_not_found text attached. The address is empty when the clicked id matched no
 * consultant.
 */
package ru.garrorel.cc3.presentation.profile.my_consultants

import ru.garrorel.cc3.presentation.base.extensions.toEmailIntent
import ru.garrorel.cc3.presentation.base.utils.UiText
import ru.garrorel.cc3.presentation.resources.R

internal class DialEmailEffect(private val email: String) : (State) -> Effect {
    override fun invoke(p1: State) = Effect.StartActivityEffect(
        intent = email.toEmailIntent(),
        errorText = UiText(R.string.error_activity_not_found)
    )
}
