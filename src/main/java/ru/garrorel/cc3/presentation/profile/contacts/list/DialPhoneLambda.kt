/*
 * Builds an effect that opens the dialer for one contact's phone number and ignores the state it
 * is given.
 */
package ru.garrorel.cc3.presentation.profile.contacts.list

import ru.garrorel.cc3.presentation.base.extensions.toDialerIntent
import ru.garrorel.cc3.presentation.base.utils.UiText
import ru.garrorel.cc3.presentation.resources.R

class DialPhoneLambda(private val contact: State.ContactViewObject) : (State) -> Effect {
    /**
     * The effect carries both the dialer intent and an error_activity_not_found text for its
     * consumer.
     */
    override fun invoke(state: State): Effect =
        Effect.StartActivityEffect(
            contact.phone.toDialerIntent(),
            UiText(R.string.error_activity_not_found)
        )
}
