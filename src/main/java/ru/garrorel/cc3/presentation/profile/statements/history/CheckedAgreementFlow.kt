/*
 * Adapts an intent flow into reducer and effect pairs by routing each intent through a
 * CheckedAgreementCollector.
 */
package ru.garrorel.cc3.presentation.profile.statements.history

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CheckedAgreementFlow(
    private val flow: Flow<Intent>,
    private val model: StatementsHistoryViewModel
) : Flow<Pair<(State) -> State, List<(State) -> Effect>>> {

    override suspend fun collect(collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>) {
        // Each collection creates its own collector around the caller's downstream.
        flow.collect(CheckedAgreementCollector(collector, model))
    }
}
