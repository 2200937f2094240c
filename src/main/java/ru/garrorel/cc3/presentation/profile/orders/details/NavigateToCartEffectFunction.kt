/*
 * Effect builder that returns NavigateToCartEffect whatever the state is; MapEffectCollector emits
 * it.
 */
package ru.garrorel.cc3.presentation.profile.orders.details

internal object NavigateToCartEffectFunction: (State) -> Effect {
    override fun invoke(state: State): Effect =
        Effect.NavigateToCartEffect
}
