/*
 * Routes the edit, labels, notes and add-note clicks on the contact details screen to their
 * navigation effect builders, each passed through viewModel.effect.
 */
package ru.garrorel.cc3.presentation.profile.contacts.details

import kotlinx.coroutines.flow.FlowCollector

/**
 * Turns the navigation intents of the screen into their navigation effects; other intents are
 * dropped.
 */
class ContactDetailsCollector(
    private val downstream: FlowCollector<Pair<State.() -> State, List<State.() -> Effect>>>,
    private val viewModel: ContactDetailsViewModel
) : FlowCollector<Intent> {
    override suspend fun emit(value: Intent) {
        // Each builder gets the intent itself, so it can read the intent's data. Unmatched intents
        // emit nothing, so downstream sees no pair for them.
        when (value) {
            is Intent.ClickActionContactEditIntent -> downstream.emit(viewModel.effect(ContactEditNavigation(value)))
            is Intent.ClickButtonContactLabelsIntent -> downstream.emit(viewModel.effect(NavigateToContactLabels(value)))
            is Intent.ClickButtonContactNotesIntent -> downstream.emit(viewModel.effect(NavigateToContactNotes(value)))
            is Intent.ClickButtonContactAddNoteIntent -> downstream.emit(viewModel.effect(NavigateToContactAddNote(value)))
            else -> Unit
        }
    }
}
