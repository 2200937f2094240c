/*
 * A state mutation that replaces the office list with an already filtered list and leaves every
 * other state field unchanged.
 */
package ru.garrorel.cc3.presentation.profile.offices

/**
 * Мутация, обновляющая state отфильтрованными offices
 */
@JvmInline
internal value class FilteredOfficesUpdate(
    private val filteredOffices: List<State.OfficeViewObject>
) : (State) -> State {

    override fun invoke(state: State): State {
        return state.copy(
            offices = filteredOffices
        )
    }
}
