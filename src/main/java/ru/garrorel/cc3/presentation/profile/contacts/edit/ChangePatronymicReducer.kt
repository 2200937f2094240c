/*
 * Produces a new state whose contact is the view model's current contact, not the old state's,
 * with its patronymic replaced by the intent text.
 */
package ru.garrorel.cc3.presentation.profile.contacts.edit

internal class ChangePatronymicReducer(
    private val viewModel: ContactEditViewModel,
    private val intent: Intent.ChangeTextPatronymicIntent,
) : (State) -> State {
    override fun invoke(oldState: State): State = oldState.copy(
        contact = viewModel.currentState.contact.copy(
            patronymic = intent.text,
        ),
    )
}
