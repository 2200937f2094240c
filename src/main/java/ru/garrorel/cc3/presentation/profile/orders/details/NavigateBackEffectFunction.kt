/*
 * Effect builder that returns NavigateBackEffect whatever the state is.
 */
package ru.garrorel.cc3.presentation.profile.orders.details

internal object NavigateBackEffectFunction: (State) -> Effect {
    override fun invoke(state: State): Effect =
        Effect.NavigateBackEffect
}
