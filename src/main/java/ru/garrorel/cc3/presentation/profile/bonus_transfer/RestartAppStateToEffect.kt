/*
 * Maps any state to RestartAppEffect and ignores the state passed in.
 */
package ru.garrorel.cc3.presentation.profile.bonus_transfer

internal object RestartAppStateToEffect : (State) -> Effect {
    override fun invoke(effectState: State): Effect = Effect.RestartAppEffect
}
