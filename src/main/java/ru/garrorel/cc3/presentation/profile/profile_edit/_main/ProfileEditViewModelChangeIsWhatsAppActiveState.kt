/*
 * Reducer for the WhatsApp toggle: copies the given state, replacing its profile with the view
 * model's current profile whose isWhatsAppActive takes the intent's isChecked.
 */
package ru.garrorel.cc3.presentation.profile.profile_edit._main

internal class ProfileEditViewModelChangeIsWhatsAppActiveState(
    private val viewModel: ProfileEditViewModel,
    private val intent: Intent.ChangeCheckedIsWhatsAppActiveIntent
): (State) -> State {

    override fun invoke(
        state: State
    ): State =
        state.copy(
            profile = viewModel.currentState.profile.copy(
                isWhatsAppActive = intent.isChecked
            )
        )
}
