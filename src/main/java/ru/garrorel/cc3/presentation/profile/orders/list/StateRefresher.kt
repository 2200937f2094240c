/*
 * Rebuilds the state for the currently selected tab from the view model's freshly filled order
 * lists after each load.
 */
package ru.garrorel.cc3.presentation.profile.orders.list

internal class StateRefresher(
    private val model: OrderListViewModel
) : (State) -> State {

    //region --- Invoke ---

    override fun invoke(state: State): State = with(model) {
        state.updateState(state.selectedTabIndex)
    }

    //endregion --- Invoke ---
}
