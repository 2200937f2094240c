/*
 * Turns an add-contacts click into two effect pairs: first send the result, then navigate back.
 */
package ru.garrorel.cc3.presentation.profile.contacts.device_contacts

import kotlinx.coroutines.flow.FlowCollector

class ClickAddContactsCollector<T>(
    private val collector: FlowCollector<Pair<State.() -> State, List<State.() -> Effect>>>,
    private val model: ContactDeviceContactsViewModel
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Any other value throws ClassCastException, so upstream must carry only this intent.
        val action = value as Intent.ClickButtonAddContactsIntent

        // Start is emitted before end, so downstream always receives the two effects in this
        // order.
        collector.emit(model.effect(SendResultEffectProvider))
        // This runs only after the first emit has returned.
        collector.emit(model.effect(NavigateBackAfterSendEffectProvider))
    }
}
