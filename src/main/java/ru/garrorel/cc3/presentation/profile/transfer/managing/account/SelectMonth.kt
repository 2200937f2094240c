/*
 * Switches the selected month. The balance at the intent's index supplies the available and
 * reserved bonuses and the date. Recipients, total points and the confirm button are reset to
 * empty, zero and hidden.
 */
package ru.garrorel.cc3.presentation.profile.transfer.managing.account

internal class SelectMonth(
    private val intent: Intent.ClickButtonMonthIntent
) : (State) -> State {

    override fun invoke(old: State): State {
        val availableAmount = old.balances[intent.index].availableBonuses
        val reservedAmount = old.balances[intent.index].reservedBonuses
        val date = old.balances[intent.index].date
        // Exactly one entry ends up checked: index 1 of three gives false, true, false.
        val balances = old.balances.mapIndexed { index, balances ->
            balances.copy(
                isChecked = intent.index == index
            )
        }
        return old.copy(
            balances = balances,
            recipients = mutableListOf(),
            recipientsIsNotEmpty = false,
            availableBonuses = availableAmount,
            reservedBonuses = reservedAmount,
            date = date,
            totalPoints = 0,
            confirmButtonIsVisible = false
        )
    }
}
