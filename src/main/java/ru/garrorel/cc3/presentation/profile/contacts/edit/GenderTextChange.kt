/*
 * Reducer that stores the gender text carried by the gender-button intent in the contact.
 */
package ru.garrorel.cc3.presentation.profile.contacts.edit

class GenderTextChange(
    private val model: ContactEditViewModel,
    private val intent: Intent.ClickButtonGenderIntent,
) : (State) -> State {

    override fun invoke(prevState: State): State {
        // The contact is copied from the view model's current state rather than prevState; only
        // gender changes.
        return prevState.copy(
            contact = model.currentState.contact.copy(
                gender = intent.text
            )
        )
    }
}
