/*
 * Configures the loading wrapper of the delivery load. Toggling is handled by ToggleLoading, which
 * sets the loading cover, and failures go to ShowCoverError, which shows the error cover with a
 * retry.
 */
package ru.garrorel.cc3.presentation.delivery.deliveries

import ru.garrorel.cc3.presentation.base.extensions.LoadingBuilder

internal class IndicateLoading(
    private val viewModel: DeliveriesViewModel,
) : (LoadingBuilder<Pair<(State) -> State, List<(State) -> Effect>>>) -> Unit {

    override fun invoke(indicateLoading: LoadingBuilder<Pair<(State) -> State, List<(State) -> Effect>>>) {
        indicateLoading.toggle(
            ToggleLoading(
                viewModel = viewModel,
            )
        )
        indicateLoading.error(
            ShowCoverError(
                viewModel = viewModel,
            )
        )
    }
}
