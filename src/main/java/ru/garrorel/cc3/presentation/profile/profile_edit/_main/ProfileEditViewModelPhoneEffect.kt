/*
 * Builds a phone-edit navigation effect carrying the phone number from the view model's current
 * state, ignoring the passed state.
 */
package ru.garrorel.cc3.presentation.profile.profile_edit._main

internal class ProfileEditViewModelPhoneEffect(
    private val viewModel: ProfileEditViewModel
): (State) -> Effect {

    override fun invoke(
        state: State
    ): Effect =
        Effect.NavigateToPhoneEditEffect(
            phoneNumber = viewModel.currentState.profile.phoneNumber
        )
}
