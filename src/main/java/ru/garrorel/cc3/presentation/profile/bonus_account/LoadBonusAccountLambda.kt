/*
 * Turns each result of the bonus-account use case, requested for REPORTING_MONTH_COUNT months,
 * into a state update that replaces balances and month-grouped operations. Unauthorized errors go
 * to RestartAppAction, and loading is shown through IndicateLoading.
 */
package ru.garrorel.cc3.presentation.profile.bonus_account

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import ru.garrorel.cc3.domain.base.extensions.toFormatter
import ru.garrorel.cc3.domain.profile.bonus_account.GetBonusAccountUseCase
import ru.garrorel.cc3.presentation.base.extensions.handleUnauthorizedError
import ru.garrorel.cc3.presentation.base.extensions.indicateLoading

internal class LoadBonusAccountLambda(
    private val getBonusAccountUseCase: GetBonusAccountUseCase,
    private val model: BonusAccountViewModel
) {

    suspend operator fun invoke(unit: Unit): Flow<Pair<(State) -> State, List<(State) -> Effect>>> {
        return getBonusAccountUseCase(BonusAccountViewModel.REPORTING_MONTH_COUNT)
            .map { (bonusAccount, locale) ->
                val dmFormatter = "d MMM yyyy".toFormatter(locale)
                // toObject is an extension defined on the view model, so with(model) brings it
                // into scope.
                val balances = bonusAccount.balances.map { with(model) { it.toObject() } }
                // Newest operations first, then grouped by their month label
                val operations = bonusAccount.operations
                    .sortedByDescending { it.operationDate }
                    .map { with(model) { it.toObject(dmFormatter, locale) } }
                // groupBy keeps the newest-first order inside each month and orders keys by first
                // occurrence, so the newest month comes first.
                val operationsByMonth = operations.groupBy { it.month }
                model.state(ReplaceOperationsAndBalances(operationsByMonth, balances))
            }
            .handleUnauthorizedError(RestartAppAction(model))
            .indicateLoading(IndicateLoading(model))
    }

}
