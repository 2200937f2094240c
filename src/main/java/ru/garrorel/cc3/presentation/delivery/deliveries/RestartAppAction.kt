/*
 * Stateless singleton that always yields the app-restart effect, whatever the state.
 */
package ru.garrorel.cc3.presentation.delivery.deliveries

object RestartAppAction : (State) -> Effect {
    override fun invoke(state: State): Effect =
        Effect.RestartAppEffect
}
