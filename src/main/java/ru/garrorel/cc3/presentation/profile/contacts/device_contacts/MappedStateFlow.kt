/*
 * Wires an intent flow to a ClickItemCollector exactly as ClickItemFlow does, so collecting it
 * toggles contact selection and emits the item-click state update for every intent.
 */
package ru.garrorel.cc3.presentation.profile.contacts.device_contacts

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MappedStateFlow(
    private val flow: Flow<Intent>,
    private val model: ContactDeviceContactsViewModel
) : Flow<Pair<State.() -> State, List<State.() -> Effect>>> {
    override suspend fun collect(
        collector: FlowCollector<Pair<State.() -> State, List<State.() -> Effect>>>
    ) {
        flow.collect(
            ClickItemCollector(
                collector,
                model
            )
        )
    }
}
