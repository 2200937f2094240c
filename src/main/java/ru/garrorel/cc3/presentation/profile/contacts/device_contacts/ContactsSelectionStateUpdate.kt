/*
 * State reducer that installs the updated contacts and sets both isAllSelected and isButtonEnable
 * to the one given flag.
 */
package ru.garrorel.cc3.presentation.profile.contacts.device_contacts

import ru.garrorel.cc3.presentation.base.utils.UiText

internal class ContactsSelectionStateUpdate(
    private val updatedContacts: Map<UiText, List<State.DeviceContactViewObject>>,
    private val isSelected: Boolean,
) : (State) -> State by {
    it.copy(
        contacts = updatedContacts,
        isAllSelected = isSelected,
        isButtonEnable = isSelected,
    )
}
