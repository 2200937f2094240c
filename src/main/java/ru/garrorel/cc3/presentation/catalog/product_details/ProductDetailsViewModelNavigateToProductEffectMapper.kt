/*
 * Maps any state to a navigate-to-product effect carrying the clicked recommended product's id
 * from the intent; the state is ignored.
 */
package ru.garrorel.cc3.presentation.catalog.product_details

internal class ProductDetailsViewModelNavigateToProductEffectMapper(
    private val intent: Intent.ClickItemRecommendedProductIntent
) : (State) -> Effect {
    override fun invoke(state: State): Effect {
        return Effect.NavigateToProductEffect(intent.productId)
    }
}
