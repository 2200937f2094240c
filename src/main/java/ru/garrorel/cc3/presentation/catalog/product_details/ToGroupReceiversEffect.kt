/*
 * Ignores the state and always yields the group receivers navigation effect.
 */
package ru.garrorel.cc3.presentation.catalog.product_details

internal object ToGroupReceiversEffect : (State) -> Effect {
    override fun invoke(state: State): Effect = Effect.NavigateToGroupReceiversEffect
}
