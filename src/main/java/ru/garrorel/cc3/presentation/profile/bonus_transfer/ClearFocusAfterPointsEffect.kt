/*
 * Effect producer that ignores the state and always yields Effect.ClearFocusEffect.
 */
package ru.garrorel.cc3.presentation.profile.bonus_transfer

internal object ClearFocusAfterPointsEffect : (State) -> Effect {
    override fun invoke(state: State): Effect = Effect.ClearFocusEffect
}
