package ru.garrorel.cc3.presentation.profile.orders.details

/**
 * Turns the LoadingBuilder's loading flag into a state update that applies
 * ToggleCoverLoadingState.
 */
internal class ToggleLoadingAction(private val viewModel: OrderDetailsViewModel) : (Boolean) -> Pair<(State) -> State, List<(State) -> Effect>> {
    override fun invoke(isLoading: Boolean): Pair<(State) -> State, List<(State) -> Effect>> {
        // IndicateLoadingInit registers this action for the initial load.
        return viewModel.state(ToggleCoverLoadingState(isLoading))
    }
}
