/*
 * Turns a loading failure into a state-reducer and effects pair by passing viewModel.state a
 * CoverErrorUpdater built from the throwable.
 */
package ru.garrorel.cc3.presentation.profile.orders.list

internal class OrderListViewModelLoadingError(
    private val viewModel: OrderListViewModel
) : (Throwable) -> Pair<(State) -> State, List<(State) -> Effect>> {

    override fun invoke(
        throwable: Throwable
    ) = viewModel.state(CoverErrorUpdater(throwable))
}
