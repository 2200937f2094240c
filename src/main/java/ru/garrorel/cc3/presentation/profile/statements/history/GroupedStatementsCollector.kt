/*
 * Converts a statements info result into a state update. It formats dates in the result's locale
 * and groups statements under capitalized month-and-year headers. It maps each statement to a
 * display object through the view model, then emits a reducer storing the grouped map.
 */
package ru.garrorel.cc3.presentation.profile.statements.history

import kotlinx.coroutines.flow.FlowCollector
import ru.garrorel.cc3.domain.base.entities.common.Position
import ru.garrorel.cc3.domain.base.extensions.capitalize
import ru.garrorel.cc3.domain.base.extensions.toFormatter
import ru.garrorel.cc3.domain.profile.statements.GetStatementsInfoUseCase

class GroupedStatementsCollector(
    private val downstream: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>,
    private val model: StatementsHistoryViewModel
) : FlowCollector<GetStatementsInfoUseCase.Result> {

    override suspend fun emit(value: GetStatementsInfoUseCase.Result) {
        val (locale, position, statements) = value

        // All three formatters use the result's locale, and the month-name pattern is shared by
        // headers and items.
        val headerFormatter = "LLLL yyyy".toFormatter(locale)
        val monthFormatter = "LLLL".toFormatter(locale)
        val dateTimeFormatter = "dd.MM.yyyy, HH:mm".toFormatter(locale)

        // Statements grouped under a capitalized "month year" header
        val statementsGrouped = statements
            .groupBy { it.date.format(headerFormatter).capitalize() }
            .mapValues {
                // groupBy keeps first-seen order of headers and of statements within each header,
                // so source ordering carries through.
                it.value.map { statement ->
                    with(model) { statement.toObject(monthFormatter, dateTimeFormatter) }
                }
            }

        downstream.emit(
            when (position) {
                // A candidate position throws IllegalStateException, which fails the collecting
                // flow.
                Position.CANDIDATE -> error("The specified member position is not allowed")
                // Replaces only the statement list; the texts stay as they were.
                Position.CONSUMER -> model.state { copy(statements = statementsGrouped) }
                Position.DISTRIBUTOR -> model.state { copy(statements = statementsGrouped) }
            }
        )
    }
}
