/*
 * Reducer that copies the intent's text into memberIdText and leaves all other fields unchanged.
 */
package ru.garrorel.cc3.presentation.profile.bonus_transfer

internal class UpdateTextStateChange(private val intent: Intent.ChangeTextMemberIdIntent) : (State) -> State {
    override fun invoke(state: State) = state.copy(
        memberIdText = intent.text,
    )
}
