/*
 * Runs each incoming reducer once against the view model's currentState and re-emits the pair
 * downstream. The effects list is passed on untouched. Only the reducer changes, to one that
 * returns the computed result or to one that passes its state through.
 */
package ru.garrorel.cc3.presentation.profile.contacts.device_contacts

import kotlinx.coroutines.flow.FlowCollector

// Re-emits every reducer/effects pair; a reducer that changes the current state is replaced by one returning the precomputed result.
suspend fun ContactDeviceContactsViewModel.collectTransform(collector: kotlinx.coroutines.flow.FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>, flow: kotlinx.coroutines.flow.Flow<Pair<(State) -> State, List<(State) -> Effect>>>) {
    flow.collect(
        object : FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>> {
            suspend override fun emit(value: Pair<(State) -> State, List<(State) -> Effect>>) {
                // This is computed when the value is collected, so the replacement reducer ignores
                // the state it is later given.
                val newState = value.first(currentState)
                // This uses equals, so a new but equal State counts as unchanged and yields the
                // identity reducer.
                if(currentState != newState)
                    collector.emit(Pair(
                        { state: State -> newState },
                        value.second
                    ))
                else
                    collector.emit(Pair(
                        { state: State -> state },
                        value.second
                    ))
            }
        })
}
