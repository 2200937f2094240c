/*
 * Reducer that copies the given state, swapping in the view model's current profile with its
 * patronymic set to the intent's text.
 */
package ru.garrorel.cc3.presentation.profile.profile_edit._main

internal class ProfileEditViewModelChangePatronymicState(
    private val viewModel: ProfileEditViewModel,
    private val intent: Intent.ChangeTextPatronymicIntent
): (State) -> State {

    override fun invoke(
        state: State
    ): State =
        state.copy(
            profile = viewModel.currentState.profile.copy(
                patronymic = intent.text
            )
        )
}
