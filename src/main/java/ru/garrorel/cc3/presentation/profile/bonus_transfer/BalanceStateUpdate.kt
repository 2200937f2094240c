package ru.garrorel.cc3.presentation.profile.bonus_transfer

internal class BalanceStateUpdate(
    private val model: BonusTransferViewModel,
    private val balanceList: List<State.BonusBalanceViewObject>,
) : (State) -> State {
    /**
     * Only the first balance entry sets availableBonus and selectedCurrency; first() throws on an
     * empty list.
     */
    override fun invoke(state: State): State = state.copy(
        availableBonus = with(model) { balanceList.first().balance.toFormattedDouble() },
        selectedCurrency = balanceList.first().currencyCode,
        balances = balanceList,
    )
}
