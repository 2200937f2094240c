/*
 * Reducer that stores typed Telegram text in the contact.
 */
package ru.garrorel.cc3.presentation.profile.contacts.edit

class TelegramTextChange(
    private val model: ContactEditViewModel,
    private val intent: Intent.ChangeTextTelegramIntent,
) : (State) -> State {

    override fun invoke(prevState: State): State {
        // The contact is copied from the view model's current state rather than prevState; only
        // telegram changes.
        return prevState.copy(
            contact = model.currentState.contact.copy(
                telegram = intent.text
            )
        )
    }
}
