/*
 * Adapts a stream of add-note click intents into a stream of state-and-effects pairs by collecting
 * the source through an AddNoteEffectCollector, so nothing runs until a downstream collector calls
 * collect.
 */
package ru.garrorel.cc3.presentation.profile.contacts.details

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AddNoteEffectFlow(
    private val flow: Flow<Intent.ClickButtonContactAddNoteIntent>,
    private val viewModel: ContactDetailsViewModel
) : Flow<Pair<State.() -> State, List<State.() -> Effect>>> {

    override suspend fun collect(
        collector: FlowCollector<Pair<State.() -> State, List<State.() -> Effect>>>
    ) = flow.collect(AddNoteEffectCollector(collector, viewModel))
}
