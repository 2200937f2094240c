/*
 * Turns each patronymic text-change intent into a state update by building a
 * ChangePatronymicReducer from the model and the intent.
 */
package ru.garrorel.cc3.presentation.profile.contacts.edit

import kotlinx.coroutines.flow.FlowCollector
import kotlin.Pair

class PatronymicStateFlowCollector<T : Intent.ChangeTextPatronymicIntent>(
    private val collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>,
    private val model: ContactEditViewModel
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Each intent produces exactly one update, and none are filtered or merged here.
        collector.emit(model.state(ChangePatronymicReducer(model, value)))
    }
}
