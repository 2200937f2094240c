/*
 * Effect producer that ignores the state and always emits the restart effect.
 */
package ru.garrorel.cc3.presentation.delivery.deliveries

internal object RestartApp : (State) -> Effect {

    override fun invoke(state: State) = Effect.RestartAppEffect
}
