/*
 * Maps any state to the restart-app effect, ignoring the state itself.
 */
package ru.garrorel.cc3.presentation.cart.details

object RestartAppEffectProvider : (State) -> Effect {

    override fun invoke(state: State): Effect {
        return Effect.RestartAppEffect
    }

}
