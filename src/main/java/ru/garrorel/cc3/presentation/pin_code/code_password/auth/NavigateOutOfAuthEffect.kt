/*
 * Maps any state to NavigateOutOfAuthEffect; the state argument is ignored.
 */
package ru.garrorel.cc3.presentation.pin_code.code_password.auth

internal object NavigateOutOfAuthEffect : (State) -> Effect {
    override fun invoke(state: State): Effect = Effect.NavigateOutOfAuthEffect
}
