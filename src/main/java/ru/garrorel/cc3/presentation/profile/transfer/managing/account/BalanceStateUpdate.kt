package ru.garrorel.cc3.presentation.profile.transfer.managing.account

import java.util.Locale
import ru.garrorel.cc3.domain.base.entities.profile.TransferBalance

/**
 * The list must not be empty, since balance[0] throws on an empty list. Summary fields copy the
 * first element, and date keeps the raw numeric month.
 */
internal class BalanceStateUpdate(
    private val balance: List<TransferBalance>,
    private val model: TransferAccountViewModel,
    private val locale: Locale,
    private val remainingDays: Int,
) : (State) -> State {
    override fun invoke(state: State) = state.copy(
        balances = balance.map {
            with(model) {
                // Checked goes to every element equal to the first one.
                it.toObject(locale, it == balance.firstOrNull(), remainingDays <= TransferAccountViewModel.MAX_REMAINING_DAYS && it == balance.firstOrNull(), remainingDays = remainingDays)
            }
        },
        availableBonuses = balance[0].availableBonuses,
        reservedBonuses = balance[0].reservedBonuses,
        date = balance[0].month.toString()
    )
}
