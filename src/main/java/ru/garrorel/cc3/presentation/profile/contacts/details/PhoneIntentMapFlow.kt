/*
 * A cold flow of effect pairs: each collect re-collects upstream, sending every value through the
 * phone collector into the caller's collector.
 */
package ru.garrorel.cc3.presentation.profile.contacts.details

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PhoneIntentMapFlow(
    private val upstream: Flow<*>,
    private val model : ContactDetailsViewModel,
) : Flow<Pair<(State) -> State, List<(State) -> Effect>>> {


    override suspend fun collect(collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>) {
        upstream.collect(PhoneIntentMapCollector(collector, model))
    }
}
