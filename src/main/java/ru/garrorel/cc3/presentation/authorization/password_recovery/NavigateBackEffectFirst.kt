/*
 * Maps any state to NavigateBackEffect and ignores what the state holds.
 */
package ru.garrorel.cc3.presentation.authorization.password_recovery

internal object NavigateBackEffectFirst : (State) -> Effect {
    override fun invoke(state: State): Effect = Effect.NavigateBackEffect
}
