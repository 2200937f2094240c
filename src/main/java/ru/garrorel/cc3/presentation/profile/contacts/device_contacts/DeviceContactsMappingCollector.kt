/*
 * Turns each emitted list of device contacts into view objects grouped by letter, stores that map
 * on the model, and forwards downstream a state reducer built from it.
 */
package ru.garrorel.cc3.presentation.profile.contacts.device_contacts

import kotlinx.coroutines.flow.FlowCollector
import ru.garrorel.cc3.domain.base.entities.profile.DeviceContact
import ru.garrorel.cc3.presentation.base.utils.UiText

class DeviceContactsMappingCollector(
    private val collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>,
    private val model: ContactDeviceContactsViewModel,
) : FlowCollector<List<DeviceContact>> {
    /**
     * Each emission overwrites model._contacts, then emits the pair that model.state builds from a
     * reducer over that same map.
     */
    override suspend fun emit(value: List<DeviceContact>) {
        // Group contacts by the upper-cased first letter of the name, falling back to the surname, then '#'
        model._contacts = value
            .map { with(model) { it.toObject() } }
            .groupBy { (it.name.firstOrNull()?.uppercaseChar() ?: it.surname.firstOrNull()?.uppercaseChar() ?: '#').toString() }
            .mapKeys {
                UiText.Companion(it.key)
            }
        collector.emit(model.state(AllContactsStateUpdate(model._contacts, model)))
    }
}
