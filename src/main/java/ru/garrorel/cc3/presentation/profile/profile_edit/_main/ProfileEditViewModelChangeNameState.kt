/*
 * Reducer that copies the given state, swapping in the view model's current profile with its name
 * set to the intent's text.
 */
package ru.garrorel.cc3.presentation.profile.profile_edit._main

internal class ProfileEditViewModelChangeNameState(
    private val viewModel: ProfileEditViewModel,
    private val intent: Intent.ChangeTextNameIntent
): (State) -> State {

    override fun invoke(
        state: State
    ): State =
        state.copy(
            profile = viewModel.currentState.profile.copy(
                name = intent.text
            )
        )
}
