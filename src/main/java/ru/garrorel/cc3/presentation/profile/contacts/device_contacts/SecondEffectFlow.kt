/*
 * Each collect subscribes to upstream again and passes every search intent through a new
 * SecondEffectCollector, which emits the state update to the given collector.
 */
package ru.garrorel.cc3.presentation.profile.contacts.device_contacts

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SecondEffectFlow(
    private val upstream: Flow<Intent.ChangeTextSearchIntent>,
    private val model: ContactDeviceContactsViewModel
) : Flow<Pair<(State) -> State, List<(State) -> Effect>>> {
    override suspend fun collect(collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>) {
        upstream.collect(SecondEffectCollector(collector, model))
    }
}
