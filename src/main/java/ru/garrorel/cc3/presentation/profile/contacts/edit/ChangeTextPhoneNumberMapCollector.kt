/*
 * Turns each phone-number text intent into the state-update pair that the model builds from a
 * ChangePhoneNumberStateUpdate, and emits that pair downstream.
 */
package ru.garrorel.cc3.presentation.profile.contacts.edit

import kotlinx.coroutines.flow.FlowCollector

class ChangeTextPhoneNumberMapCollector<T>(
    private val collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>,
    private val model: ContactEditViewModel
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        val intent = value as Intent.ChangeTextPhoneNumberIntent
        // One pair is emitted for each intent, and no intent is skipped here.
        val pair: Pair<(State) -> State, List<(State) -> Effect>> = model.state(ChangePhoneNumberStateUpdate(intent, model))

        collector.emit(pair)
    }

}
