/*
 * Effect builder that ignores the state and always yields the success navigation effect.
 */
package ru.garrorel.cc3.presentation.pin_code.code_password.confirm

internal object NavigateToSuccessEffectFunction : (State) -> Effect {
    override fun invoke(state: State): Effect =
        Effect.NavigateToSuccessEffect
}
