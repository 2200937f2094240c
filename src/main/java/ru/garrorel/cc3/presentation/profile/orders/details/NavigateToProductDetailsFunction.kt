/*
 * Effect builder that ignores the state and opens product details for the productId carried by the
 * clicked-item intent.
 */
package ru.garrorel.cc3.presentation.profile.orders.details

internal class NavigateToProductDetailsFunction(
    private val intent: Intent.ClickItemProductIntent,
) : (State) -> Effect {
    override fun invoke(state: State): Effect {
        return Effect.NavigateToProductDetailsEffect(intent.productId)
    }
}
