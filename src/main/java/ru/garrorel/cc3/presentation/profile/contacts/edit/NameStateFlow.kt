/*
 * Turns a stream of name strings into pairs of a State transform and a list of State-to-Effect
 * functions, handing each element to a NameStateFlowCollector bound to the view model.
 */
package ru.garrorel.cc3.presentation.profile.contacts.edit

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NameStateFlow(
    private val source: Flow<String>,
    private val model: ContactEditViewModel
) : Flow<Pair<(State) -> State, List<(State) -> Effect>>> {

    override suspend fun collect(
        collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>
    ) {
        // Nothing runs until this flow is collected, and each collect call subscribes to source
        // again.
        source.collect(
            NameStateFlowCollector(
                collector,
                model
            )
        )
    }
}
