/*
 * Adapts an intent flow into a flow of state-and-effect pairs by routing each intent through
 * BackIntentCollector.
 */
package ru.garrorel.cc3.presentation.profile.profile_edit.communication_languages

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BackIntentFlow(
    private val source: Flow<Intent>,
    private val model: CommunicationLanguagesViewModel
) : Flow<Pair<(State) -> State, List<((State) -> Effect)>>> {

    override suspend fun collect(collector: FlowCollector<Pair<(State) -> State, List<((State) -> Effect)>>>) {
        // Each collection of this flow starts a new collection of the source, suspending until it
        // completes.
        source.collect(
            BackIntentCollector(collector, model),
        )
    }
}
