/*
 * Builds a state reducer that swaps in the given grouped contacts and recomputes isAllSelected
 * from their flattened list and the model's selected ids; isButtonEnable stays unchanged.
 */
package ru.garrorel.cc3.presentation.profile.contacts.device_contacts

import ru.garrorel.cc3.presentation.base.utils.UiText

@Suppress("unused") // model used inside method chain
internal class AllContactsStateUpdate(
    private val allContacts: Map<UiText, List<State.DeviceContactViewObject>>,
    private val model: ContactDeviceContactsViewModel,
    ) : (State) -> State by {
    it.copy(
        contacts = allContacts,
        isAllSelected = with(model) { allContacts.values.flatten().checkSelectedContacts(model._selectedContactIds) },
    )
}
