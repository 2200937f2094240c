/*
 * Reducer for a new contact. It turns the fetched mask into a compound mask through the view
 * model, stores it, sets the new-contact title and flags the contact as new.
 */
package ru.garrorel.cc3.presentation.profile.contacts.edit

import ru.garrorel.cc3.domain.base.entities.phone_number.PhoneNumberMask
import ru.garrorel.cc3.presentation.base.utils.UiText

class NewContactStateLambda(private val model: ContactEditViewModel, private val mask: PhoneNumberMask) :
    Function1<State, State>
{
    override fun invoke(state: State): State
    {
        val toCompoundMask = model.toCompoundMask(mask)

        // Name and messenger fields are left as they were.
        return state.copy(
            phoneNumberMask = toCompoundMask,
            title = UiText(ru.garrorel.cc3.presentation.resources.R.string.contact_edit_new_title),
            isNewContact = true
        )
    }
}
