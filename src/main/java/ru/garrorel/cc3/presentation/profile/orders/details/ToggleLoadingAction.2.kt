/*
 * Loading-toggle callback that wraps CoverLoadingStateFunction in the view model's state pair.
 * Passing true sets the cover state to Loading, and passing false clears it to null.
 */
package ru.garrorel.cc3.presentation.profile.orders.details

internal class ToggleLoadingAction(private val viewModel: OrderDetailsViewModel)
    : (Boolean) -> Pair<(State) -> State, List<(State) -> Effect>> {
    override fun invoke(isLoading: Boolean): Pair<(State) -> State, List<(State) -> Effect>> =
        viewModel.state(
            CoverLoadingStateFunction(isLoading)
        )
}
