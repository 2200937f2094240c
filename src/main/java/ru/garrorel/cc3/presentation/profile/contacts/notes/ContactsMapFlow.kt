/*
 * Adapts a flow of ContactNote lists into a flow of state-reducer and effect-list pairs. Each
 * collect call starts a fresh collection of the source through a new ContactsMapCollector that
 * shares the same viewModel, so every collector writes viewModel.contactNotes.
 */
package ru.garrorel.cc3.presentation.profile.contacts.notes

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlin.Pair

import ru.garrorel.cc3.domain.base.entities.profile.ContactNote

class ContactsMapFlow(private val unsafeTransform:Flow<List<ContactNote>>,private val viewModel:ContactNotesViewModel):Flow<Pair<(State) -> State,List<(State) -> Effect>>> {
    override suspend fun collect(collector: FlowCollector<Pair<(State) -> State,List<(State) -> Effect>>>) {
        unsafeTransform.collect(
            ContactsMapCollector(collector,viewModel)
        )
    }
}
