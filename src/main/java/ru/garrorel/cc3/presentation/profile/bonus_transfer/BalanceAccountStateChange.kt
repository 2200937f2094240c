/*
 * Builds a reducer for switching the selected balance account. The balance and currency come from
 * the view model's current state at the intent's index, while the transfer input fields are copied
 * from a precomputed state.
 */
package ru.garrorel.cc3.presentation.profile.bonus_transfer

internal class BalanceAccountStateChange(
    private val model: BonusTransferViewModel,
    private val intent: Intent.ChangeBalanceAccountIntent,
    private val updatedInputState: State,
) : (State) -> State {
    override fun invoke(state: State) = state.copy(
        availableBonus = with(model) { model.currentState.balances[intent.index].balance.toFormattedDouble() },
        selectedCurrency = model.currentState.balances[intent.index].currencyCode,
        transferBonusText = updatedInputState.transferBonusText,
        transferBonusSupportingText = updatedInputState.transferBonusSupportingText,
        isTransferBonusError = updatedInputState.isTransferBonusError,
        isEnableButton = updatedInputState.isEnableButton,
    )
}
