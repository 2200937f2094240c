/*
 * Maps any state to a single clear-focus effect, ignoring the state.
 */
package ru.garrorel.cc3.presentation.authorization.password_recovery

object ClearFocusEffectLambda : (State) -> Effect {

    override fun invoke(state: State): Effect = Effect.ClearFocusEffect
}
