/*
 * Wraps a flow of statements info results so that collecting it yields state reducers, each
 * produced by a GroupedStatementsCollector bound to the downstream collector and view model.
 */
package ru.garrorel.cc3.presentation.profile.statements.history

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.garrorel.cc3.domain.profile.statements.GetStatementsInfoUseCase

class GroupedStatementsFlow(
    private val flow: Flow<GetStatementsInfoUseCase.Result>,
    private val model: StatementsHistoryViewModel
) : Flow<Pair<(State) -> State, List<(State) -> Effect>>> {

    override suspend fun collect(collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>) {
        flow.collect(GroupedStatementsCollector(collector, model))
    }
}
