/*
 * Effect mapper that ignores the state and always yields NavigateToCreateEffect.
 */
package ru.garrorel.cc3.presentation.pin_code.code_password.recovery

object NavigateToCreateMapper : (State) -> Effect {
    override fun invoke(state: State): Effect = Effect.NavigateToCreateEffect
}
