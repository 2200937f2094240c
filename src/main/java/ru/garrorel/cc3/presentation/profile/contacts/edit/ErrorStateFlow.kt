/*
 * Turns each set of failed validators into a surname-error update pair, handing the actual
 * collection to an ErrorStateFlowCollector built around the view model.
 */
package ru.garrorel.cc3.presentation.profile.contacts.edit

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlin.Pair
import ru.garrorel.cc3.presentation.base.utils.validation.Validator

class ErrorStateFlow(
    private val flow: Flow<Set<Validator>>,
    private val model: ContactEditViewModel
) : Flow<Pair<(State) -> State, List<(State) -> Effect>>> {

    override suspend fun collect(collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>) {
        // Each collect call collects the upstream again through a new collector.
        flow.collect(ErrorStateFlowCollector(collector, model))
    }
}
