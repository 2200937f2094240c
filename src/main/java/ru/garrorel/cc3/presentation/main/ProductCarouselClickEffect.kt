/*
 * Turns a carousel product click into navigation to that product's id, whatever the state.
 */
package ru.garrorel.cc3.presentation.main

internal class ProductCarouselClickEffect(
    private val intent: Intent.ClickItemProductsCarouselIntent
) : (State) -> Effect {
    override fun invoke(state: State): Effect {
        return Effect.NavigateToProduct(productId = intent.productId)
    }
}
