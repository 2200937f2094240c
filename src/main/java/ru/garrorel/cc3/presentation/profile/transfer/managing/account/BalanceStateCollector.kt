/*
 * Turns each emitted pair of locale and balances into a BalanceStateUpdate reducer, together with
 * the number of days left in the current month. The reducer-and-effects pair is then emitted to
 * the downstream collector.
 */
package ru.garrorel.cc3.presentation.profile.transfer.managing.account

import java.time.LocalDate
import java.time.YearMonth
import java.time.temporal.ChronoUnit
import java.util.Locale
import kotlinx.coroutines.flow.FlowCollector
import ru.garrorel.cc3.domain.base.entities.profile.TransferBalance

internal class BalanceStateCollector<T>(

    private val collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>,
    private val viewModel: TransferAccountViewModel

) : FlowCollector<Pair<Locale, List<TransferBalance>>> {

    override suspend fun emit(value: Pair<Locale, List<TransferBalance>>) {
        val locale = value.first
        val balance = value.second
        // Both now() calls use the system clock. On the last day of a month the count is 0, and on
        // the 1st of a 30-day month it is 29.
        val date = LocalDate.now()
        // Days left until the last day of the current month
        val remainingDays = ChronoUnit.DAYS.between(date, YearMonth.now().atEndOfMonth())
        // Each balance emission becomes a BalanceStateUpdate reducer forwarded downstream.
        val state = viewModel.state(BalanceStateUpdate(balance, viewModel, locale, remainingDays.toInt()))
        collector.emit(state)
    }
}
