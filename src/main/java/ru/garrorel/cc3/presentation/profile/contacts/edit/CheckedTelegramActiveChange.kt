/*
 * Reducer for the Telegram switch: it stores the new checked flag and blanks the contact's
 * Telegram value, whichever way the switch moved.
 */
package ru.garrorel.cc3.presentation.profile.contacts.edit

class CheckedTelegramActiveChange(
    private val intent: Intent.ChangeCheckedIsTelegramActiveIntent,
    private val model: ContactEditViewModel,
    ) : (State) -> State {

    // Toggling the switch clears the entered Telegram value
    override fun invoke(prevState: State): State {
        // The contact is copied from the view model's current state, not from prevState, before
        // its Telegram value is cleared.
        return prevState.copy(
            contact = model.currentState.contact.copy(
                telegram = ""
            ),
            isTelegramActive = intent.isChecked
        )
    }
}
