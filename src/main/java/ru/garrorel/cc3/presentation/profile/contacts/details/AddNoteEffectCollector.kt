/*
 * Turns each add-note click intent into the state-and-effects pair that viewModel.effect builds
 * from a NavigateToContactAddNote, and emits that pair downstream, one per intent.
 */
package ru.garrorel.cc3.presentation.profile.contacts.details

import kotlinx.coroutines.flow.FlowCollector

class AddNoteEffectCollector(
    private val collector: FlowCollector<Pair<State.() -> State, List<State.() -> Effect>>>,
    private val viewModel: ContactDetailsViewModel
) : FlowCollector<Intent.ClickButtonContactAddNoteIntent> {

    override suspend fun emit(value: Intent.ClickButtonContactAddNoteIntent) =
        collector.emit(viewModel.effect(NavigateToContactAddNote(value)))
}
