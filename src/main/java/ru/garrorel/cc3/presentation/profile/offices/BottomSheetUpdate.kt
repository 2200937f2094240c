/*
 * A state mutation that builds the bottom sheet for the given office through the view model and
 * resets the selected tab to the first one.
 */
package ru.garrorel.cc3.presentation.profile.offices

import ru.garrorel.cc3.domain.base.entities.common.Office

/**
 * Мутация, обновляющая состояние BottomSheet
 */
internal class BottomSheetUpdate(
    private val viewModel: OfficesViewModel,
    private val office: Office
) : (State) -> State {

    override fun invoke(state: State): State {
        return state.copy(
            selectedTabIndex = 0,
            bottomSheetState = viewModel.toBottomSheetState(office)
        )
    }
}
