/*
 * Maps any state to Effect.ClearFocusEffect, ignoring the state it receives.
 */
package ru.garrorel.cc3.presentation.profile.bonus_transfer

internal object ClearFocusEffectLambda : (State) -> Effect {
    override fun invoke(state: State): Effect = Effect.ClearFocusEffect
}
