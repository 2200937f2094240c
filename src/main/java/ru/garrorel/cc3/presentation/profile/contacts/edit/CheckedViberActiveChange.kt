/*
 * Reducer for the Viber switch: it stores the new checked flag and blanks the contact's Viber
 * value, whichever way the switch moved.
 */
package ru.garrorel.cc3.presentation.profile.contacts.edit

class CheckedViberActiveChange(
    private val intent: Intent.ChangeCheckedIsViberActiveIntent,
    private val model: ContactEditViewModel,
) : (State) -> State {

    // Toggling the switch clears the entered Viber value
    override fun invoke(prevState: State): State {
        // The contact is copied from the view model's current state, not from prevState, before
        // its Viber value is cleared.
        return prevState.copy(
            isViberActive = intent.isChecked,
            contact = model.currentState.contact.copy(
                viber = ""
            )
        )
    }
}
