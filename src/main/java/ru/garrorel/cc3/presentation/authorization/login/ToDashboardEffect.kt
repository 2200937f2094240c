/*
 * Effect factory that ignores the state and yields dashboard navigation.
 */
package ru.garrorel.cc3.presentation.authorization.login

internal object ToDashboardEffect : (State) -> Effect {
    override fun invoke(state: State): Effect = Effect.NavigateToDashboardEffect
}
