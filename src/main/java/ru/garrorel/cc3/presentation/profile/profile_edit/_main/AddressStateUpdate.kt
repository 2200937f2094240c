/*
 * Builds a reducer that copies State with only the profile address replaced. The result must be an
 * Address input, or invoke throws ClassCastException.
 */
package ru.garrorel.cc3.presentation.profile.profile_edit._main

internal class AddressStateUpdate(
    private val result: ProfileEditViewModel.InputResult
) : (State) -> State {

    override fun invoke(
        state: State
    ): State {
        return state.copy(
            profile = state.profile.copy(
                address = (result as ProfileEditViewModel.InputResult.Address).address
            )
        )
    }
}
