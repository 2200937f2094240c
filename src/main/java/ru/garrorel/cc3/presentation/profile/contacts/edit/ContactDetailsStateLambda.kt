/*
 * Builds the reducer for editing an existing contact. It stores the given view object, copies the
 * stored name into the name field, sets the update title and marks the contact as not new.
 */
package ru.garrorel.cc3.presentation.profile.contacts.edit

import ru.garrorel.cc3.domain.base.entities.profile.ContactDetails
import ru.garrorel.cc3.presentation.base.utils.UiText

class ContactDetailsStateLambda(
    private val details: ContactDetails,
    private val contactViewObject: State.ContactViewObject
) : Function1<State, State>
{
    override fun invoke(state: State): State
    {
        val nameState = state.nameState.copy(text = details.name)
        val title: UiText =
            UiText(ru.garrorel.cc3.presentation.resources.R.string.contact_edit_update_title)
        // Each messenger switch starts on only when its stored handle is non-empty, so a contact
        // without a Viber handle opens with isViberActive false.
        val hasTelegram = details.telegram.isNotEmpty()
        val hasWhatsApp = details.whatsApp.isNotEmpty()
        val hasViber = details.viber.isNotEmpty()

        return state.copy(
            contact = contactViewObject,
            nameState = nameState,
            title = title,
            isNewContact = false,
            isTelegramActive = hasTelegram,
            isWhatsAppActive = hasWhatsApp,
            isViberActive = hasViber,
        )
    }
}
