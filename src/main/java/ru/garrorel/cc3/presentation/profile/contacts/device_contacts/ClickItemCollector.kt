/*
 * Toggles one contact's selection on click: it flips the id in the view model's shared selected-id
 * set, rebuilds every group's contacts with matching isSelected flags, and emits the state update.
 */
package ru.garrorel.cc3.presentation.profile.contacts.device_contacts

import kotlinx.coroutines.flow.FlowCollector

class ClickItemCollector<T>(
    private val collector: FlowCollector<Pair<State.() -> State, List<State.() -> Effect>>>,
    private val model: ContactDeviceContactsViewModel
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val action = value as Intent.ClickItemContactIntent
        // True when the id was not yet selected, so a first click on id 5 selects it and a second
        // click deselects it.
        val newState = !model._selectedContactIds.contains(action.id)

        if (newState) {
            model._selectedContactIds.add(action.id)
        } else {
            model._selectedContactIds.remove(action.id)
        }

        // The set is changed first so that the lookup below sees the current selection.
        val newContacts = model.currentState.contacts.mapValues { entry ->
            entry.value.map { contact ->
                contact.copy(
                    isSelected = if (contact.id == action.id) {
                        newState
                    } else {
                        // Every other contact's flag is recomputed from the set, so flags that had
                        // drifted out of step are corrected too.
                        contact.id.let { model._selectedContactIds.contains(it) }
                    }
                )
            }
        }

        val state = model.state(AllSelectedStateUpdate(model, newContacts))
        collector.emit(state)
    }
}
