/*
 * Reducer that stores typed Viber text in the contact.
 */
package ru.garrorel.cc3.presentation.profile.contacts.edit

class ViberTextChange(
    private val model: ContactEditViewModel,
    private val intent: Intent.ChangeTextViberIntent,
) : (State) -> State {

    override fun invoke(prevState: State): State {
        // The contact is copied from the view model's current state rather than prevState; only
        // viber changes.
        return prevState.copy(
            contact = model.currentState.contact.copy(
                viber = intent.text
            )
        )
    }
}
