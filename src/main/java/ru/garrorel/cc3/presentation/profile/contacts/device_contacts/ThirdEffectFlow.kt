/*
 * Each collect subscribes to upstream again and routes every select-all intent through a new
 * ThirdEffectCollector, which forwards the state update to the given collector.
 */
package ru.garrorel.cc3.presentation.profile.contacts.device_contacts

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ThirdEffectFlow(
    private val upstream: Flow<Intent.ChangeCheckedSelectAllIntent>,
    private val model: ContactDeviceContactsViewModel
) : Flow<Pair<(State) -> State, List<(State) -> Effect>>> {
    override suspend fun collect(collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>) {
        upstream.collect(ThirdEffectCollector(collector, model))
    }
}
