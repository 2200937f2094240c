package ru.garrorel.cc3.presentation.profile.contacts.device_contacts

import kotlinx.coroutines.flow.FlowCollector

class FirstEffectCollector<T : Any>(
    private val downstream: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>,
    private val model: ContactDeviceContactsViewModel
) : FlowCollector<T> {
    /**
     * Ignores the emitted value; every upstream item yields one contacts permission request.
     */
    override suspend fun emit(value: T) {
        downstream.emit(
            model.effect(ContactDeviceContactsViewModel.RequestContactsPermission)
        )
    }
}
