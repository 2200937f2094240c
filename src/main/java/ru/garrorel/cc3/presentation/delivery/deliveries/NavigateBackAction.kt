/*
 * Stateless singleton that always yields the navigate-back effect, whatever the state.
 */
package ru.garrorel.cc3.presentation.delivery.deliveries

object NavigateBackAction : (State) -> Effect {
    override fun invoke(state: State): Effect {
        return Effect.NavigateBackEffect
    }
}
