/*
 * Effect factory that ignores the state and always returns NavigateOutOfConfirmEffect.
 */
package ru.garrorel.cc3.presentation.pin_code.code_password.confirm

internal object ConfirmNavigationEffect : (State) -> Effect {
    override fun invoke(state: State): Effect.NavigateOutOfConfirmEffect {
        return Effect.NavigateOutOfConfirmEffect
    }
}
