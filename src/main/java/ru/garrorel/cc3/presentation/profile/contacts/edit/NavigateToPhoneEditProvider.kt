/*
 * Creates a phone-edit navigation effect carrying the view model's current contact phone rather
 * than anything from the passed state.
 */
package ru.garrorel.cc3.presentation.profile.contacts.edit

internal class NavigateToPhoneEditProvider(
    private val viewModel: ContactEditViewModel,
) : (State) -> Effect {
    override fun invoke(state: State): Effect = Effect.NavigateToPhoneEditEffect(
        viewModel.currentState.contact.phone,
    )
}
