/*
 * Maps an item click to a navigation effect carrying the clicked order's id; the current state is
 * ignored.
 */
package ru.garrorel.cc3.presentation.profile.orders.list

internal class OrderListViewModelClickItem(
    private val intent: Intent.ClickItemOrderIntent
) : (State) -> Effect {

    override fun invoke(
        notUsedState: State
    ) = Effect.NavigateToOrderDetailsEffect(intent.id)
}
