package ru.garrorel.cc3.presentation.profile.contacts.device_contacts

import ru.garrorel.cc3.presentation.base.utils.UiText

internal class AllSelectedStateUpdate(
    private val model: ContactDeviceContactsViewModel,
    private val updatedContacts: Map<UiText, List<State.DeviceContactViewObject>>
) : (State) -> State by {
    /**
     * isAllSelected comes from each contact's own flag, isButtonEnable from the model's id set;
     * an empty map gives isAllSelected true.
     */
    it.copy(
        contacts = updatedContacts,
        isAllSelected = updatedContacts.values.flatten().all { contact -> contact.isSelected },
        isButtonEnable = !model._selectedContactIds.isEmpty(),
    )
}
