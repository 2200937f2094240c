/*
 * Reducer that writes a picked date into the contact's birthday as text, using the view model's
 * shared date formatter.
 */
package ru.garrorel.cc3.presentation.profile.contacts.edit

import java.time.LocalDate

class ContactDateChange(
    private val model: ContactEditViewModel,
    private val localDate: LocalDate,
) : (State) -> State {

    override fun invoke(prevState: State): State {
        // The contact is copied from model.currentState, not prevState; only the birthday changes.
        return prevState.copy(
            contact = model.currentState.contact.copy(
                birthday = ContactEditViewModel.dateFormatter.format(localDate)
            )
        )
    }
}
