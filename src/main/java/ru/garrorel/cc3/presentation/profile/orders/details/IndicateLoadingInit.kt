package ru.garrorel.cc3.presentation.profile.orders.details

import ru.garrorel.cc3.presentation.base.extensions.LoadingBuilder

/**
 * Sets up a LoadingBuilder for the initial load, with both actions sharing one view model.
 */
internal class IndicateLoadingInit(
    private val viewModel: OrderDetailsViewModel,
) : (LoadingBuilder<Pair<(State) -> State, List<(State) -> Effect>>>) -> Unit {
    override fun invoke(indicateLoading: LoadingBuilder<Pair<(State) -> State, List<(State) -> Effect>>>) {
        // Loading toggles become cover changes: true shows Loading and false clears the cover.
        indicateLoading.toggle(ToggleLoadingAction(viewModel))
        // Failures become an error cover through ErrorAction, not a toast.
        indicateLoading.error(ErrorAction(viewModel))
    }
}
