/*
 * Builds a reducer that copies State with only the profile email replaced. The result must be an
 * Email input, or invoke throws ClassCastException.
 */
package ru.garrorel.cc3.presentation.profile.profile_edit._main

internal class EmailStateUpdate(
    private val result: ProfileEditViewModel.InputResult
) : (State) -> State {

    override fun invoke(
        state: State
    ): State {
        return state.copy(
            profile = state.profile.copy(
                email = (result as ProfileEditViewModel.InputResult.Email).email
            )
        )
    }
}
