/*
 * Writes a phone number returned as a result into the contact. The contact is copied from
 * viewModel.currentState, not from the state argument. intent.result must be an
 * InputResult.PhoneNumber, or the cast throws ClassCastException.
 */
package ru.garrorel.cc3.presentation.profile.contacts.edit

internal class ReceivePhoneNumberStateUpdate(
    private val viewModel: ContactEditViewModel,
    private val intent: Intent.ReceiveResultIntent
) : (State) -> State {
    override fun invoke(state: State): State {
        return state.copy(
            contact = viewModel.currentState.contact.copy(
                phone = (intent.result as ContactEditViewModel.InputResult.PhoneNumber).number
            )
        )
    }
}
