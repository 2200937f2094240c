/*
 * Effect factory that ignores the state and yields back navigation.
 */
package ru.garrorel.cc3.presentation.authorization.login

internal object ToBackEffect : (State) -> Effect {
    override fun invoke(state: State): Effect = Effect.NavigateBackEffect
}
