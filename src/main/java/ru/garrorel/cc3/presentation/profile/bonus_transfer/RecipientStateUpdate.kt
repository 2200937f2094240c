/*
 * Reducer applied when a recipient loads: it stores the converted recipient and marks it visible.
 * The error flag and button enablement come from the separately computed input state, not the
 * incoming one.
 */
package ru.garrorel.cc3.presentation.profile.bonus_transfer

import ru.garrorel.cc3.domain.base.entities.profile.Recipient

class RecipientStateUpdate(
    private val viewModel: BonusTransferViewModel,
    private val recipient: Recipient,
    private val updatedInputState: State,
) : (State) -> State {
    override fun invoke(state: State): State = state.copy(
        recipient = with(viewModel) { recipient.toObject() },
        isTransferBonusError = updatedInputState.isTransferBonusError,
        recipientIsVisible = true,
        isEnableButton = updatedInputState.isEnableButton
    )
}
