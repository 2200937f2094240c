/*
 * Turns a back-click intent into the view model's navigate-back effect pair and emits it
 * downstream; the intent carries no data that gets used.
 */
package ru.garrorel.cc3.presentation.profile.contacts.device_contacts

import kotlinx.coroutines.flow.FlowCollector

class ClickBackCollector<T>(
    private val collector: FlowCollector<Pair<State.() -> State, List<State.() -> Effect>>>,
    private val model: ContactDeviceContactsViewModel
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The cast throws if any other intent arrives, so upstream must send only
        // ClickBackAppBarIntent here.
        val action = value as Intent.ClickBackAppBarIntent
        collector.emit(model.effect(NavigateBackEffectProvider))
    }
}
