/*
 * Reducer that copies the given state, swapping in the view model's current profile with its
 * surname set to the intent's text.
 */
package ru.garrorel.cc3.presentation.profile.profile_edit._main

internal class ProfileEditViewModelChangeSurnameState(
    private val viewModel: ProfileEditViewModel,
    private val intent: Intent.ChangeTextSurnameIntent
): (State) -> State {

    override fun invoke(
        state: State
    ): State =
        state.copy(
            profile = viewModel.currentState.profile.copy(
                surname = intent.text
            )
        )
}
