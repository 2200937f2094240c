/*
 * Ignores the state and always yields the cart navigation effect.
 */
package ru.garrorel.cc3.presentation.catalog.product_details

internal object ToCartEffect : (State) -> Effect {
    override fun invoke(state: State) = Effect.NavigateToCartEffect
}
