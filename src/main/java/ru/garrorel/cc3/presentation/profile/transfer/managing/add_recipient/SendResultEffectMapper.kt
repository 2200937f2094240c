package ru.garrorel.cc3.presentation.profile.transfer.managing.add_recipient

/**
 * Builds OutputResult from the recipient stored in state and the points parsed from
 * transferPointsText. toInt throws NumberFormatException on empty, non-digit or out-of-range text.
 */
internal object SendResultEffectMapper : (State) -> Effect {
    override fun invoke(state: State): Effect = Effect.SendResultEffect(
        TransferAddRecipientViewModel.OutputResult(
            id = state.recipient.id,
            name = state.recipient.name,
            avatar = state.recipient.avatar,
            points = state.transferPointsText.toInt()
        )
    )
}
