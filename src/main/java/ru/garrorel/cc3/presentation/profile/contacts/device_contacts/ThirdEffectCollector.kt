/*
 * Handles select-all toggles. Every contact shown in the current state takes the intent's checked
 * flag. The shown ids are added to or removed from the model's selected set. The emitted update
 * holds the new contacts and a freshly computed all-selected flag.
 */
package ru.garrorel.cc3.presentation.profile.contacts.device_contacts

import kotlinx.coroutines.flow.FlowCollector

class ThirdEffectCollector<T : Any>(
    private val downstream: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>,
    private val model: ContactDeviceContactsViewModel
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Any value that is not a ChangeCheckedSelectAllIntent fails this cast with a
        // ClassCastException.
        downstream.emit(unit(value as Intent.ChangeCheckedSelectAllIntent))
    }
    
    private fun unit(intent: Intent.ChangeCheckedSelectAllIntent): Pair<(State) -> State, List<(State) -> Effect>> {
        val updatedContacts = model.currentState.contacts.mapValues { entry ->
            entry.value.map { contact ->
                contact.copy(isSelected = intent.isChecked)
            }
        }
        
        // Only displayed ids change, so a toggle during an active search leaves the selection of
        // hidden contacts as it was.
        val currentlyDisplayedIds = model.currentState.contacts.values.flatten().map { it.id }.toSet()
        
        if (intent.isChecked) {
            model._selectedContactIds.addAll(currentlyDisplayedIds)
        } else {
            model._selectedContactIds.removeAll(currentlyDisplayedIds)
        }
        
        // This runs after the selected set changes, so the flag reflects the ids that were just
        // added or removed.
        val areAllSelected = with(model) {
            model.currentState.contacts.values.flatten().checkSelectedContacts(model._selectedContactIds)
        }

        return model.state {
            copy(
                contacts = updatedContacts,
                isAllSelected = areAllSelected
            )
        }
    }
}
