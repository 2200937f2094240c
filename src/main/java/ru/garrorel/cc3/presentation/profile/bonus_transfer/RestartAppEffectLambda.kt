/*
 * Effect producer that ignores the state and always yields Effect.RestartAppEffect.
 */
package ru.garrorel.cc3.presentation.profile.bonus_transfer

internal object RestartAppEffectLambda : (State) -> Effect {
    override fun invoke(state: State): Effect = Effect.RestartAppEffect
}
