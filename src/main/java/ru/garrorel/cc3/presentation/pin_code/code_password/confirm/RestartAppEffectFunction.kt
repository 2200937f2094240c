/*
 * Effect builder that ignores the state and always yields the app restart effect.
 */
package ru.garrorel.cc3.presentation.pin_code.code_password.confirm

internal object RestartAppEffectFunction : (State) -> Effect {
    override fun invoke(state: State): Effect = Effect.RestartAppEffect
}
