/*
 * Wraps each name value in a NameChangeReducer, passes it to model.state, and emits the returned
 * pair to the downstream collector.
 */
package ru.garrorel.cc3.presentation.profile.contacts.edit

import kotlinx.coroutines.flow.FlowCollector

class NameStateFlowCollector<T>(
    private val collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>,
    private val model: ContactEditViewModel
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // A value that is not a String throws ClassCastException at this cast.
        collector.emit(
            model.state(
                NameChangeReducer(
                    value as String,
                    model
                )
            )
        )
    }
}
