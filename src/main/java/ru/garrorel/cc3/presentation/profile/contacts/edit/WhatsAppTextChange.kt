/*
 * Reducer that stores typed WhatsApp text in the contact.
 */
package ru.garrorel.cc3.presentation.profile.contacts.edit

class WhatsAppTextChange(
    private val model: ContactEditViewModel,
    private val intent: Intent.ChangeTextWhatsAppIntent,
) : (State) -> State {

    override fun invoke(prevState: State): State {
        // The contact is copied from the view model's current state rather than prevState; only
        // whatsApp changes.
        return prevState.copy(
            contact = model.currentState.contact.copy(
                whatsApp = intent.text
            )
        )
    }
}
