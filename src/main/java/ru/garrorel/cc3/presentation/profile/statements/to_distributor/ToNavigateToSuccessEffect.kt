/*
 * Effect builder that passes the month value and year of the result's change period to success
 * navigation. Both are null when changePeriod is null.
 */
package ru.garrorel.cc3.presentation.profile.statements.to_distributor

import ru.garrorel.cc3.domain.base.entities.profile.statements.StatementResult

internal class ToNavigateToSuccessEffect(
    private val result: StatementResult
) : (State) -> Effect {
    override fun invoke(state: State): Effect =
        Effect.NavigateToSuccessEffect(result.changePeriod?.monthValue, result.changePeriod?.year)
}
