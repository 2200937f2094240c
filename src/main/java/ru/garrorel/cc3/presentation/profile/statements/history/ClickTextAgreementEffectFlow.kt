/*
 * Cold flow of the statements history screen. It maps intents to reducer and effect pairs by
 * collecting them through a ClickTextAgreementCollector.
 */
package ru.garrorel.cc3.presentation.profile.statements.history

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ClickTextAgreementEffectFlow(
    private val flow: Flow<Intent>,
    private val model: StatementsHistoryViewModel
) : Flow<Pair<(State) -> State, List<(State) -> Effect>>> {

    override suspend fun collect(collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>) {
        // Each collect call builds its own collector around the given downstream.
        flow.collect(ClickTextAgreementCollector(collector, model))
    }
}
