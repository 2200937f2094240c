package ru.garrorel.cc3.presentation.profile.contacts.device_contacts

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Each collect subscribes to upstream again, turning every Unit into a permission request effect.
 */
class FirstEffectFlow(
    private val upstream: Flow<Unit>,
    private val model: ContactDeviceContactsViewModel
) : Flow<Pair<(State) -> State, List<(State) -> Effect>>> {
    override suspend fun collect(collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>) {
        upstream.collect(FirstEffectCollector(collector, model))
    }
}
