/*
 * Sits between an untyped upstream and the snapshot stream, converting each list with the model's
 * toObject and emitting one state change per value.
 */
package ru.garrorel.cc3.presentation.catalog.offices_availability.list

import kotlinx.coroutines.flow.FlowCollector
import ru.garrorel.cc3.domain.base.entities.catalog.OfficeAvailability

// Maps each product availability update to the state with the offices list.
@Suppress("UNCHECKED_CAST")
class UnsafeTransformCollector(
    private val downstream: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>,
    private val model: OfficesAvailabilityListViewModel
) : FlowCollector<Any> {
    /**
     * Each value must be a list of OfficeAvailability, or the cast fails.
     */
    override suspend fun emit(value: Any) {
        val offices = (value as List<OfficeAvailability>).map { with(model) { it.toObject() } }
        // The reducer replaces offices wholesale and leaves coverState as it is.
        downstream.emit(model.state { copy(offices = offices) })
    }
}
