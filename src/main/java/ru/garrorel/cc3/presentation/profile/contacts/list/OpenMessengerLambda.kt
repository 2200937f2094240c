/*
 * Builds an effect that starts a messenger activity for one contact and ignores the state it is
 * given.
 */
package ru.garrorel.cc3.presentation.profile.contacts.list

import ru.garrorel.cc3.presentation.base.extensions.toMessengerIntent
import ru.garrorel.cc3.presentation.base.utils.UiText
import ru.garrorel.cc3.presentation.resources.R

class OpenMessengerLambda(private val contact: State.ContactViewObject) : (State) -> Effect {
    /**
     * The intent is built from the contact's messenger handle and messenger type, and the effect
     * also carries an error_activity_not_found text.
     */
    override fun invoke(state: State): Effect =
        Effect.StartActivityEffect(
            contact.messengerContact.toMessengerIntent(contact.messengerType),
            UiText(R.string.error_activity_not_found)
        )
}
