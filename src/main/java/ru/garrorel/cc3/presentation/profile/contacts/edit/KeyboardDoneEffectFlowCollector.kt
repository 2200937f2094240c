/*
 * Sends one clear-focus effect downstream for each keyboard "done" intent and ignores what the
 * intent contains.
 */
package ru.garrorel.cc3.presentation.profile.contacts.edit

import kotlinx.coroutines.flow.FlowCollector
import kotlin.Pair

class KeyboardDoneEffectFlowCollector<T : Intent.KeyboardActionDoneIntent>(
    private val collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>,
    private val model: ContactEditViewModel
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Going through model.effect gives the effect the same pair type that state changes use.
        collector.emit(model.effect(ClearFocusEffectProvider))
    }
}
