/*
 * Turns a phone string into a start-activity effect whose intent comes from toDialerIntent, paired
 * with the error_activity_not_found message; the given state is not read.
 */
package ru.garrorel.cc3.presentation.profile.contacts.details

import ru.garrorel.cc3.presentation.base.extensions.toDialerIntent
import ru.garrorel.cc3.presentation.base.utils.UiText
import ru.garrorel.cc3.presentation.resources.R

internal class DialPhoneEffect(private val phone: String) : (State) -> Effect {
    override fun invoke(state: State): Effect {
        return Effect.StartActivityEffect(phone.toDialerIntent(), UiText(R.string.error_activity_not_found))
    }
}
