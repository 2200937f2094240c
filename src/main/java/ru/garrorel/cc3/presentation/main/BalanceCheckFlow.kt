/*
 * Wraps a flow of balance check results. Collecting it routes every result through a
 * BalanceCheckCollector, which writes state and effect pairs to the caller's collector.
 */
package ru.garrorel.cc3.presentation.main

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.garrorel.cc3.domain.base.usecases.CheckBalanceVisibilityToggleUseCase

class BalanceCheckFlow(
    private val flow: Flow<CheckBalanceVisibilityToggleUseCase.BalanceCheckResult>,
    private val model: MainViewModel,
    private val quickActionsBlock: State.QuickActionsViewObject
) :
    Flow<Pair<(State) -> State, List<(State) -> Effect>>> {

    /**
     * Each collect call makes a fresh collector bound to the same model and block.
     */
    override suspend fun collect(collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>) {
        flow.collect(
            BalanceCheckCollector(collector, model, quickActionsBlock)
        )
    }
}
