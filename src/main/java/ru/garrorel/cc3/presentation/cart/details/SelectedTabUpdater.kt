/*
 * Reducer that reruns the view model's update for the state's currently selected tab.
 */
package ru.garrorel.cc3.presentation.cart.details

internal class SelectedTabUpdater(
    private val viewModel: CartViewModel,
) : (State) -> State {

    override fun invoke(state: State): State {
        return viewModel.update(state, state.selectedTab)
    }
}
