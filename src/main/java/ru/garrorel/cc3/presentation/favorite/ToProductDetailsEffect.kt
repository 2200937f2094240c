/*
 * Effect builder that ignores the state and navigates to the product id carried by the
 * clicked-item intent.
 */
package ru.garrorel.cc3.presentation.favorite

internal class ToProductDetailsEffect(
    private val intent: Intent.ClickItemProductIntent,
) : (State) -> Effect {

    override fun invoke(state: State): Effect {
        return Effect.NavigateToProductDetailsEffect(productId = intent.productId)
    }
}
