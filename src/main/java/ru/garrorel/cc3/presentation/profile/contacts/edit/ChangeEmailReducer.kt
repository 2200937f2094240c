/*
 * Produces a new state whose contact is the view model's current contact, not the old state's,
 * with its email replaced by the intent text.
 */
package ru.garrorel.cc3.presentation.profile.contacts.edit

internal class ChangeEmailReducer(
    private val viewModel: ContactEditViewModel,
    private val intent: Intent.ChangeTextEmailIntent,
) : (State) -> State {
    override fun invoke(oldState: State): State = oldState.copy(
        contact = viewModel.currentState.contact.copy(
            email = intent.text,
        ),
    )
}
