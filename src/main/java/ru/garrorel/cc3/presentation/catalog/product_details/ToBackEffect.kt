/*
 * Ignores the state and always yields the navigate-back effect.
 */
package ru.garrorel.cc3.presentation.catalog.product_details

internal object ToBackEffect : (State) -> Effect {
    override fun invoke(state: State) = Effect.NavigateBackEffect
}
