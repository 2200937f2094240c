/*
 * Effect factory that ignores the state and yields registration navigation.
 */
package ru.garrorel.cc3.presentation.authorization.login

internal object ToRegistrationEffect : (State) -> Effect {
    override fun invoke(state: State): Effect = Effect.NavigateToRegistrationEffect
}
