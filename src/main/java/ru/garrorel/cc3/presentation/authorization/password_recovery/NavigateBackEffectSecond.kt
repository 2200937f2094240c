/*
 * Returns NavigateBackEffect for every state and never reads the state's fields.
 */
package ru.garrorel.cc3.presentation.authorization.password_recovery

internal object NavigateBackEffectSecond : (State) -> Effect {
    override fun invoke(state: State): Effect = Effect.NavigateBackEffect
}
