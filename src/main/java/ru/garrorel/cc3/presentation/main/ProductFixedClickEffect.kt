/*
 * Turns a fixed-product click into navigation to the clicked product's id, ignoring state.
 */
package ru.garrorel.cc3.presentation.main

internal class ProductFixedClickEffect(private val intent: Intent.ClickItemProductsFixedIntent) :
    (State) -> Effect {
    override fun invoke(state: State): Effect =
        Effect.NavigateToProduct(productId = intent.productId)
}
