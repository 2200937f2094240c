/*
 * Maps each add-note click to one pair from viewModel.effect, built with an AddNoteEffectLambda
 * for the contact id this collector was given.
 */
package ru.garrorel.cc3.presentation.profile.contacts.notes

import kotlinx.coroutines.flow.FlowCollector

class AddNoteMapCollector(
    private val downstream: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>,
    private val viewModel: ContactNotesViewModel,
    private val contactId: Long
) : FlowCollector<Intent.ClickButtonAddNoteIntent>
{
    override suspend fun emit(value: Intent.ClickButtonAddNoteIntent) {

        // The click value is ignored, so every click yields output that differs only by contactId.
        downstream.emit(
            viewModel.effect(
                AddNoteEffectLambda(contactId)
            )
        )
    }
}
