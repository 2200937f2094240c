/*
 * Adapts an intent flow into reducer-and-effects pairs for sign-up clicks and leaves the per-item
 * work to its collector.
 */
package ru.garrorel.cc3.presentation.favorite

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class SignUpIntentFlow(
    private val upstream: Flow<Intent>,
    private val model: FavoriteViewModel,
) : Flow<Pair<(State) -> State, List<(State) -> Effect>>> {
    override suspend fun collect(
        collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>
    ) {
        // Each collect re-collects upstream, and any other intent type fails the collector's cast.
        upstream.collect(
            SignUpIntentCollector(collector, model)
        )
    }
}
