/*
 * Acts as a Flow adapter: each collect call subscribes to the Intent flow through a new
 * GenderCollector, which emits model.state results to the given collector.
 */
package ru.garrorel.cc3.presentation.profile.contacts.edit

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class GenderFlow(
    private val flow: Flow<Intent>, private val model: ContactEditViewModel
) : Flow<Pair<(State) -> State, List<(State) -> Effect>>> {
    override suspend fun collect(collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>) {
        flow.collect(GenderCollector(collector, model))
    }
}
