/*
 * Turns each search-text intent into a state update built through model.state. A non-empty query
 * filters the model's full contact list and regroups the matches. An empty query brings back every
 * group. Both branches set isSelected again from the model's selected ids.
 */
package ru.garrorel.cc3.presentation.profile.contacts.device_contacts

import kotlinx.coroutines.flow.FlowCollector

class SecondEffectCollector<T : Any>(
    private val downstream: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>,
    private val model: ContactDeviceContactsViewModel
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Any value that is not a ChangeTextSearchIntent fails this cast with a
        // ClassCastException.
        downstream.emit(unit(value as Intent.ChangeTextSearchIntent))
    }
    
    private fun unit(intent: Intent.ChangeTextSearchIntent): Pair<(State) -> State, List<(State) -> Effect>> {
        // The filter always reads model._contacts rather than the current state, so a longer query
        // searches the whole list again. For example, the query "an" matches the name "Anna" and
        // also the surname "Ivanov".
        return if (intent.query.isNotEmpty()) {
            // Case-insensitive match on name or surname across all groups
            val filteredContacts = model._contacts.values.flatten().filter { contact ->
                contact.name.lowercase().contains(intent.query.lowercase()) ||
                        contact.surname.lowercase().contains(intent.query.lowercase())
            }.map { contact ->
                contact.copy(isSelected = model._selectedContactIds.contains(contact.id))
            }
            
            model.state {
                copy(
                    contacts = model.groupContacts(filteredContacts),
                )
            }
        } else {
            // Group keys stay as they are in model._contacts; only each contact's selection flag
            // is refreshed.
            val contactsWithSelectedFlag = model._contacts.mapValues { mutableSet ->
                mutableSet.value.map { contact ->
                    contact.copy(isSelected = model._selectedContactIds.contains(contact.id))
                }
            }
            
            model.state {
                copy(
                    contacts = contactsWithSelectedFlag
                )
            }
        }
    }
}
