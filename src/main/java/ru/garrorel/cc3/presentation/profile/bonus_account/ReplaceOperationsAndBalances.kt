/*
 * Replaces the operations and balances as a whole instead of merging, while copy keeps every other
 * State field.
 */
package ru.garrorel.cc3.presentation.profile.bonus_account

internal class ReplaceOperationsAndBalances(
    private val operations: Map<String, List<State.BonusOperationViewObject>>,
    private val balances: List<State.BonusBalanceViewObject>,
) : (State) -> State {

    override fun invoke(state: State) = state.copy(
        operations = operations,
        balances = balances,
    )
}
