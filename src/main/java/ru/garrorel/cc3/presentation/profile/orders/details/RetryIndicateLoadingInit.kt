package ru.garrorel.cc3.presentation.profile.orders.details

import ru.garrorel.cc3.presentation.base.extensions.LoadingBuilder

/**
 * Sets up a LoadingBuilder for retries, sharing one view model between both actions.
 */
internal class RetryIndicateLoadingInit(
    private val viewModel: OrderDetailsViewModel,
) : (LoadingBuilder<Pair<(State) -> State, List<(State) -> Effect>>>) -> Unit {
    override fun invoke(indicateLoading: LoadingBuilder<Pair<(State) -> State, List<(State) -> Effect>>>) {
        // Loading toggles give the same cover changes as IndicateLoadingInit.
        indicateLoading.toggle(RetryToggleLoadingAction(viewModel))
        // Only failure handling differs: errors produce a toast through RetryErrorAction.
        indicateLoading.error(RetryErrorAction(viewModel))
    }
}
