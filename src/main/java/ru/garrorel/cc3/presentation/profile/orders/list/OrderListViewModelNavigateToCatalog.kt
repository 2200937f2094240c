/*
 * Returns NavigateToCatalogEffect for any state; the state argument is never read.
 */
package ru.garrorel.cc3.presentation.profile.orders.list

internal class OrderListViewModelNavigateToCatalog : (State) -> Effect {

    override fun invoke(state: State): Effect {
        return Effect.NavigateToCatalogEffect
    }
}
