/*
 * Builds a navigation effect to the clicked product's details from the intent's productId,
 * ignoring the state.
 */
package ru.garrorel.cc3.presentation.catalog.product_list

@Suppress("NewApi")
internal class NavigateToProductDetailsEffectFactory(
    private val intent: Intent.ClickItemProductIntent,
) : (State) -> Effect {
    override fun invoke(state: State): Effect = Effect.NavigateToProductDetailsEffect(intent.productId)
}
