/*
 * Appends a recipient built from the input result and adds its points to totalPoints. The list
 * then holds at least one entry, so the non-empty flag and the confirm button are set true.
 */
package ru.garrorel.cc3.presentation.profile.transfer.managing.account

internal class AddRecipient(
    private val result: TransferAccountViewModel.InputResult
) : (State) -> State {

    override fun invoke(old: State): State {
        return old.copy(
            recipients = (old.recipients + State.TransferRecipientViewObject(
                id = result.id,
                name = result.name,
                avatar = result.avatar,
                points = result.points
            )).toMutableList(),
            recipientsIsNotEmpty = true,
            totalPoints = old.totalPoints + result.points,
            confirmButtonIsVisible = true
        )
    }
}
