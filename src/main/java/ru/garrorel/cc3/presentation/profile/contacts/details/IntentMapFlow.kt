/*
 * A cold flow of effect pairs: every collect re-collects upstream, routing each value through the
 * messenger collector into the caller's collector.
 */
package ru.garrorel.cc3.presentation.profile.contacts.details

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class IntentMapFlow(
    private val upstream: Flow<*>,
    private val model : ContactDetailsViewModel,
) : Flow<Pair<(State) -> State, List<(State) -> Effect>>> {


    override suspend fun collect(collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>) {
        upstream.collect(MessengerIntentTransformCollector(collector, model))
    }
}
