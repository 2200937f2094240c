/*
 * Effect factory that ignores the state and yields keyboard hiding.
 */
package ru.garrorel.cc3.presentation.authorization.login

internal object ToHideKeyboardEffect : (State) -> Effect {
    override fun invoke(state: State): Effect = Effect.HideKeyboardEffect
}
