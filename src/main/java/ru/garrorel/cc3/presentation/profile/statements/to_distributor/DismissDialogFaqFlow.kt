/*
 * Exposes an intent flow as a flow of reducer-and-effects pairs by sending every upstream value
 * through a DismissDialogFaqCollector.
 */
package ru.garrorel.cc3.presentation.profile.statements.to_distributor

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DismissDialogFaqFlow(
    private val flow: Flow<Intent>,
    private val model: StatementToDistributorViewModel
) : Flow<Pair<State.() -> State, List<State.() -> Effect>>> {
    override suspend fun collect(
        collector: FlowCollector<Pair<State.() -> State, List<State.() -> Effect>>>
    ) {
        // Each collect call wraps its own downstream collector and collects the upstream flow
        // again, so separate collectors do not share state.
        flow.collect(DismissDialogFaqCollector(collector, model))
    }
}
