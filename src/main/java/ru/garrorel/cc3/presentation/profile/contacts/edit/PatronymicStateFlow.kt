/*
 * Passes patronymic text-change intents to a PatronymicStateFlowCollector, which turns each one
 * into a state update pair for the edit screen.
 */
package ru.garrorel.cc3.presentation.profile.contacts.edit

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlin.Pair

class PatronymicStateFlow(
    private val flow: Flow<Intent.ChangeTextPatronymicIntent>,
    private val model: ContactEditViewModel
) : Flow<Pair<(State) -> State, List<(State) -> Effect>>> {

    override suspend fun collect(collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>) {
        // Each downstream collector gets its own new wrapper.
        flow.collect(PatronymicStateFlowCollector(collector, model))
    }
}
