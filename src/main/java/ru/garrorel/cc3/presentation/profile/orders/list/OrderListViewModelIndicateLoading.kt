/*
 * Configures a LoadingBuilder for the order list by passing CoverLoadingMapper to toggle and
 * OrderListViewModelLoadingError to error, both bound to the same view model instance.
 */
package ru.garrorel.cc3.presentation.profile.orders.list

import ru.garrorel.cc3.presentation.base.extensions.LoadingBuilder

internal class OrderListViewModelIndicateLoading(
    private val viewModel: OrderListViewModel
) : (LoadingBuilder<Pair<(State) -> State, List<(State) -> Effect>>>) -> Unit {

    override fun invoke(
        transformer: LoadingBuilder<Pair<(State) -> State, List<(State) -> Effect>>>
    ) {
        with(transformer) {
            toggle(CoverLoadingMapper(viewModel))
            error(OrderListViewModelLoadingError(viewModel))
        }
    }
}
