/*
 * Ignores the state and always yields the login navigation effect.
 */
package ru.garrorel.cc3.presentation.catalog.product_details

internal object ToLoginEffect : (State) -> Effect {
    override fun invoke(state: State) = Effect.NavigateToLoginEffect
}
