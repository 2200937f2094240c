/*
 * Effect mapper that ignores the state and always yields RestartAppEffect.
 */
package ru.garrorel.cc3.presentation.pin_code.code_password.recovery

object RestartAppMapper : (State) -> Effect {
    override fun invoke(state: State): Effect = Effect.RestartAppEffect
}
