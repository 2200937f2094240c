/*
 * Opens the delete dialog and stores the recipient index; HideDeleteRecipientDialog resets it to
 * 0.
 */
package ru.garrorel.cc3.presentation.profile.transfer.managing.account

internal class ShowDeleteRecipientDialog(
    private val intent: Intent.ClickButtonDeleteRecipientIntent
) : (State) -> State {

    override fun invoke(old: State): State = old.copy(
        removeDialogIsVisible = true,
        recipientIndex = intent.index
    )
}
