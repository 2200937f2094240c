/*
 * Stateless singleton effect that shows a toast built from the contact_details_copy_email string
 * resource, whatever state is passed.
 */
package ru.garrorel.cc3.presentation.profile.contacts.details

import ru.garrorel.cc3.presentation.base.utils.UiText
import ru.garrorel.cc3.presentation.resources.R

internal object CopyEmailToastEffect : (State) -> Effect {
    override fun invoke(state: State): Effect {
        return Effect.ShowToastEffect(UiText(R.string.contact_details_copy_email))
    }
}
