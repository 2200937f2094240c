/*
 * Drops the recipient at the intent's index, subtracts its points from totalPoints and closes the
 * delete dialog. An index outside the list throws.
 */
package ru.garrorel.cc3.presentation.profile.transfer.managing.account

internal class RemoveRecipient(
    private val intent: Intent.ClickButtonRemoveIntent
) : (State) -> State {

    override fun invoke(old: State): State {
        // Example: a total of 300 minus a recipient's 100 gives 200, and the confirm button stays
        // shown.
        val totalPointsResult = old.totalPoints - old.recipients[intent.index].points
        val transferRecipients = old.recipients.filterIndexed { index, _ ->
            index != intent.index
        }
        return old.copy(
            recipients = transferRecipients.toMutableList(),
            recipientsIsNotEmpty = transferRecipients.isNotEmpty(),
            totalPoints = totalPointsResult,
            confirmButtonIsVisible = totalPointsResult != 0,
            removeDialogIsVisible = false
        )
    }
}
