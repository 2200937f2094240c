/*
 * Reducer for a typed points amount: it stores the intent's raw text and copies the supporting
 * message, error flag and button enablement from a precomputed state.
 */
package ru.garrorel.cc3.presentation.profile.bonus_transfer

internal class ChangeTextPointsStateChange(
    private val intent: Intent.ChangeTextPointsIntent,
    private val updatedInputState: State,
) : (State) -> State {
    override fun invoke(state: State) = state.copy(
        transferBonusText = intent.text,
        transferBonusSupportingText = updatedInputState.transferBonusSupportingText,
        isTransferBonusError = updatedInputState.isTransferBonusError,
        isEnableButton = updatedInputState.isEnableButton,
    )
}
