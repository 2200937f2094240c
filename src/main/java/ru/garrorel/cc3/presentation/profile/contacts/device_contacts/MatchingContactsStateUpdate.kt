/*
 * State reducer that replaces all letter groups with one titled group of matching contacts and
 * recomputes isAllSelected against the model's selected ids; isButtonEnable is left as is.
 */
package ru.garrorel.cc3.presentation.profile.contacts.device_contacts

import ru.garrorel.cc3.presentation.base.utils.UiText
import ru.garrorel.cc3.presentation.resources.R

@Suppress("unused") // model used inside method chain
internal class MatchingContactsStateUpdate(
    private val matchingContacts: List<State.DeviceContactViewObject>,
    private val model: ContactDeviceContactsViewModel,
) : (State) -> State by {
    it.copy(
        contacts = mapOf((UiText(R.string.contact_device_title_list) to matchingContacts)),
        isAllSelected = with(model) { matchingContacts.checkSelectedContacts(model._selectedContactIds) },
    )
}
