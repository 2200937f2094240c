/*
 * Converts each emitted list of ContactNote into the view model's contactNotes, then sends one
 * state-and-effects pair per list downstream.
 */
package ru.garrorel.cc3.presentation.profile.contacts.notes

import kotlinx.coroutines.flow.FlowCollector
import kotlin.Pair

import ru.garrorel.cc3.domain.base.entities.profile.ContactNote

class ContactsMapCollector(private val downstream:FlowCollector<Pair<(State) -> State,List<(State) -> Effect>>>,
                           private val viewModel:ContactNotesViewModel
                           ):FlowCollector<List<ContactNote>> {
    override suspend fun emit(value: List<ContactNote>) {
        // This is stored before the pair below is built; an empty list still replaces the old one
        // and still produces one emission.
        viewModel.contactNotes = value.map { with(viewModel) { it.toObject() } }
        val state = viewModel.state(NotesStateFunction(viewModel))
        downstream.emit(state)
    }
}
