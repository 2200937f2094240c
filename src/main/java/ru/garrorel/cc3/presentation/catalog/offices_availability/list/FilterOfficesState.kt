/*
 * Reducer that swaps in the given office list; copy keeps every other state field.
 */
package ru.garrorel.cc3.presentation.catalog.offices_availability.list

class FilterOfficesState(
    private val filteredOffices: List<State.OfficeViewObject>
) : (State) -> State {
    override fun invoke(state: State) =
        state.copy(offices = filteredOffices)
}
