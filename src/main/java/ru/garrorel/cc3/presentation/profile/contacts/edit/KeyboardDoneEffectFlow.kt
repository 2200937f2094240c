/*
 * Turns keyboard "done" intents into update pairs that carry only a focus-clearing effect,
 * collecting them through a KeyboardDoneEffectFlowCollector.
 */
package ru.garrorel.cc3.presentation.profile.contacts.edit

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlin.Pair

class KeyboardDoneEffectFlow(
    private val flow: Flow<Intent.KeyboardActionDoneIntent>,
    private val model: ContactEditViewModel
) : Flow<Pair<(State) -> State, List<(State) -> Effect>>> {

    override suspend fun collect(collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>) {
        // The upstream is collected again for each downstream collector.
        flow.collect(KeyboardDoneEffectFlowCollector(collector, model))
    }
}
