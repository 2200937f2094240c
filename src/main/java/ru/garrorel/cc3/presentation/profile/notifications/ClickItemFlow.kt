/*
 * Collecting this flow collects the source intent flow through a ClickItemCollector, which turns
 * every intent into a state-transform pair for the downstream collector.
 */
package ru.garrorel.cc3.presentation.profile.notifications

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ClickItemFlow(
    private val flow: Flow<Intent>,
    private val model: NotificationsViewModel
) : Flow<Pair<(State) -> State, List<(State) -> Effect>>> {

    override suspend fun collect(collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>) {
        flow.collect(ClickItemCollector(collector, model))
    }
}
