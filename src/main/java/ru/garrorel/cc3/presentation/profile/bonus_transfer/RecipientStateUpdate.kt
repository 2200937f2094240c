package ru.garrorel.cc3.presentation.profile.bonus_transfer

import ru.garrorel.cc3.domain.base.entities.profile.Recipient

class RecipientStateUpdate(
    private val viewModel: BonusTransferViewModel,
    private val recipient: Recipient,
    private val updatedInputState: State,
) : (State) -> State {
    /**
     * Only the error and button flags come from updatedInputState; every other field keeps the
     * current state's value.
     */
    override fun invoke(state: State): State = state.copy(
        recipient = viewModel.toObject(recipient),
        isTransferBonusError = updatedInputState.isTransferBonusError,
        isRecipientFound = true,
        isEnableButton = updatedInputState.isEnableButton
    )
}
