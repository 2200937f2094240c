/*
 * Turns each notes click intent into the state-and-effects pair that viewModel.effect builds from
 * a NavigateToContactNotes, and emits it downstream, one per intent.
 */
package ru.garrorel.cc3.presentation.profile.contacts.details

import kotlinx.coroutines.flow.FlowCollector

class NotesEffectCollector(
    private val collector: FlowCollector<Pair<State.() -> State, List<State.() -> Effect>>>,
    private val viewModel: ContactDetailsViewModel
) : FlowCollector<Intent.ClickButtonContactNotesIntent> {

    override suspend fun emit(value: Intent.ClickButtonContactNotesIntent) =
        collector.emit(viewModel.effect(NavigateToContactNotes(value)))
}
