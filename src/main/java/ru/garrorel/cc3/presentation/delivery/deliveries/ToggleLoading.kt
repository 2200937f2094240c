/*
 * Maps the loading flag to the view model's state/effect pair, holding a CoverLoadingState
 * reducer.
 */
package ru.garrorel.cc3.presentation.delivery.deliveries

internal class ToggleLoading(
    private val viewModel: DeliveriesViewModel,
) : (Boolean) -> Pair<(State) -> State, List<(State) -> Effect>> {

    override fun invoke(loading: Boolean) = viewModel.state(
        CoverLoadingState(
            isLoading = loading,
        )
    )
}
