/*
 * Yields the single NavigateBackEffect for any state; the state is unused.
 */
package ru.garrorel.cc3.presentation.profile.orders.list

internal class OrderListViewModelNavigateBack : (State) -> Effect {

    override fun invoke(
        notUsedState: State
    ) = Effect.NavigateBackEffect
}
