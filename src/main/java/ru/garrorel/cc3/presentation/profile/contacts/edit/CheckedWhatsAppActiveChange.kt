/*
 * Reducer for the WhatsApp switch: it stores the new checked flag and blanks the contact's
 * WhatsApp value on every toggle.
 */
package ru.garrorel.cc3.presentation.profile.contacts.edit

class CheckedWhatsAppActiveChange(
    private val intent: Intent.ChangeCheckedIsWhatsAppActiveIntent,
    private val model: ContactEditViewModel,
) : (State) -> State {

    // Toggling the switch clears the entered WhatsApp value
    override fun invoke(prevState: State): State {
        // The contact is copied from the view model's current state rather than from prevState.
        return prevState.copy(
            isWhatsAppActive = intent.isChecked,
            contact = model.currentState.contact.copy(
                whatsApp = ""
            ),
        )
    }
}
