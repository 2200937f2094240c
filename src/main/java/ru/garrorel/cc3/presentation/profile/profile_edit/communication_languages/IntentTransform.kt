/*
 * Holds an intent flow whose transform call routes each intent through IntentCollector into the
 * given collector.
 */
package ru.garrorel.cc3.presentation.profile.profile_edit.communication_languages

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class IntentTransform(
    private val source: Flow<Intent>,
    private val model: CommunicationLanguagesViewModel
) {
    suspend fun transform(collector: FlowCollector<Pair<(State) -> State, List<((State) -> Effect)>>>) {
        // Suspends until the source completes or collection is cancelled.
        source.collect(
            IntentCollector(collector, model),
        )
    }
}
