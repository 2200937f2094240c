/*
 * Reducer that sets the phone number on the view model's current profile; the result must be
 * InputResult.PhoneNumber, or the cast throws ClassCastException.
 */
package ru.garrorel.cc3.presentation.profile.profile_edit._main

internal class ProfileEditViewModelPhoneNumberState(
    private val viewModel: ProfileEditViewModel,
    private val result: ProfileEditViewModel.InputResult
): (State) -> State {

    override fun invoke(
        state: State
    ): State =
        state.copy(
            profile = viewModel.currentState.profile.copy(
                phoneNumber = (result as ProfileEditViewModel.InputResult.PhoneNumber).number
            )
        )
}
