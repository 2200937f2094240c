/*
 * Maps each upstream value to a reducer that replaces the consultants list and keeps the other
 * state fields.
 */
package ru.garrorel.cc3.presentation.profile.my_consultants

import kotlinx.coroutines.flow.FlowCollector
import kotlin.Pair

class ConsultantsStateCollector(
    private val collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>,
    private val viewModel: MyConsultantsViewModel,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // A value that isn't a list makes the cast throw.
        collector.emit(viewModel.state { copy(consultants = value as List<State.ConsultantViewObject>) })
    }
}
