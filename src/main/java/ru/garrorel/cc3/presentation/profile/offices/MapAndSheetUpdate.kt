/*
 * A state mutation for choosing an office: it puts in the given office list, resets the tab to the
 * first one, centres the map on the office and opens its bottom sheet.
 */
package ru.garrorel.cc3.presentation.profile.offices

import ru.garrorel.cc3.domain.base.entities.common.Office

/**
 * Мутация, центрирующая карту на офисе и открывающая его BottomSheet
 */
internal class MapAndSheetUpdate(
    private val office: Office,
    private val viewModel: OfficesViewModel,
    private val salesOffices: List<State.OfficeViewObject>
) : (State) -> State {

    override fun invoke(state: State): State {
        return state.copy(
            offices = salesOffices,
            selectedTabIndex = 0,
            mapState = state.mapState.copy(
                location = office.location
            ),
            bottomSheetState = viewModel.toBottomSheetState(office)
        )
    }
}
