/*
 * Changes only memberIdText and leaves the error flags, supporting text and recipientIsVisible as
 * they were.
 */
package ru.garrorel.cc3.presentation.profile.transfer.managing.add_recipient

internal class UpdateTextStateMapper(
    private val intent: Intent.ChangeTextMemberIdIntent,
) : (State) -> State {
    override fun invoke(state: State): State = state.copy(
        memberIdText = intent.text,
    )
}
