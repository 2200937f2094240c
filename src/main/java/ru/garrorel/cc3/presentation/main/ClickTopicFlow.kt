/*
 * Adapts a flow of topic click intents into state and effect pairs. It collects that flow through
 * a new ClickTopicCollector for each downstream collector.
 */
package ru.garrorel.cc3.presentation.main

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ClickTopicFlow(
    private val flow: Flow<Intent.ClickItemStoriesTopicIntent>,
    private val model: MainViewModel,
) : Flow<Pair<(State) -> State, List<(State) -> Effect>>> {

    override suspend fun collect(collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>) {
        flow.collect(
            ClickTopicCollector(collector, model)
        )
    }
}
