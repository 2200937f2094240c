/*
 * Reducer for a tab change: calls updateState on the given state with the intent's tabIndex,
 * inside with(viewModel) so view-model members resolve.
 */
package ru.garrorel.cc3.presentation.profile.orders.list

internal class OrderListViewModelChangeTab(
    private val viewModel: OrderListViewModel,
    private val intent: Intent.ChangeTabOrderIntent
) : (State) -> State {

    override fun invoke(
        state: State
    ) = with(viewModel) { state.updateState(intent.tabIndex) }
}
