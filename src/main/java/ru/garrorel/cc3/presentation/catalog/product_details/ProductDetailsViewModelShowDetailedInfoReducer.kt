/*
 * Reducer that shows the detailed-info section by copying the state with its visibility flag set,
 * leaving everything else unchanged.
 */
package ru.garrorel.cc3.presentation.catalog.product_details

internal object ProductDetailsViewModelShowDetailedInfoReducer : (State) -> State {
    override fun invoke(state: State): State {
        return state.copy(detailedInfoState = state.detailedInfoState.copy(isVisible = true))
    }
}
