package ru.garrorel.cc3.presentation.profile.orders.details

/**
 * Wraps a loading flag into a state update through viewModel.state.
 */
internal class RetryToggleLoadingAction(
    private val viewModel: OrderDetailsViewModel,
) : (Boolean) -> Pair<(State) -> State, List<(State) -> Effect>> {
    override fun invoke(isLoading: Boolean): Pair<(State) -> State, List<(State) -> Effect>> {
        // For example, true shows the Loading cover and false leaves coverState null.
        return viewModel.state(RetryCoverLoadingState(isLoading))
    }
}
