/*
 * Builds an email-edit navigation effect carrying the email from the view model's current state,
 * ignoring the passed state.
 */
package ru.garrorel.cc3.presentation.profile.profile_edit._main

internal class ProfileEditViewModelEmailEffect(
    private val viewModel: ProfileEditViewModel
): (State) -> Effect {

    override fun invoke(
        state: State
    ): Effect =
        Effect.NavigateToEmailEditEffect(
            email = viewModel.currentState.profile.email
        )
}
