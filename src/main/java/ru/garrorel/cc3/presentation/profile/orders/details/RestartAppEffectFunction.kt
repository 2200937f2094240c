/*
 * Effect builder that returns RestartAppEffect whatever the current state is.
 */
package ru.garrorel.cc3.presentation.profile.orders.details

internal object RestartAppEffectFunction: (State) -> Effect {
    override fun invoke(state: State): Effect =
        Effect.RestartAppEffect
}
