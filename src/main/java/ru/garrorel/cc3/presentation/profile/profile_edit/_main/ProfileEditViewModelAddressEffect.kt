/*
 * Builds a navigate-to-address effect whose address comes from the view model's current state, not
 * from the passed state.
 */
package ru.garrorel.cc3.presentation.profile.profile_edit._main

internal class ProfileEditViewModelAddressEffect(
    private val viewModel: ProfileEditViewModel
): (State) -> Effect {

    override fun invoke(
        state: State
    ): Effect =
        Effect.NavigateToAddressEffect(
            address = viewModel.currentState.profile.address
        )
}
