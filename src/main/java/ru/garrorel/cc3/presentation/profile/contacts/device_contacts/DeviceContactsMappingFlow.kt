/*
 * Flow adapter that routes every list from the wrapped contact flow through
 * DeviceContactsMappingCollector, so collectors receive state reducer pairs instead of raw lists.
 */
package ru.garrorel.cc3.presentation.profile.contacts.device_contacts

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.garrorel.cc3.domain.base.entities.profile.DeviceContact

class DeviceContactsMappingFlow(
    private val flow: Flow<List<DeviceContact>>,
    private val model: ContactDeviceContactsViewModel,
) : Flow<Pair<(State) -> State, List<(State) -> Effect>>> {
    /**
     * Each collect call starts a fresh collection of the wrapped flow.
     */
    override suspend fun collect(
        collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>
    ): Unit = flow.collect(
        DeviceContactsMappingCollector(
            collector,
            model,
        )
    )
}
