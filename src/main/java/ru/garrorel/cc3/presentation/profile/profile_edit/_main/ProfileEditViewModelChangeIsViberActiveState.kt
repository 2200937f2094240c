/*
 * Reducer for the Viber toggle: copies the given state, replacing its profile with the view
 * model's current profile whose isViberActive takes the intent's isChecked.
 */
package ru.garrorel.cc3.presentation.profile.profile_edit._main

internal class ProfileEditViewModelChangeIsViberActiveState(
    private val viewModel: ProfileEditViewModel,
    private val intent: Intent.ChangeCheckedIsViberActiveIntent
): (State) -> State {

    override fun invoke(
        state: State
    ): State =
        state.copy(
            profile = viewModel.currentState.profile.copy(
                isViberActive = intent.isChecked
            )
        )
}
