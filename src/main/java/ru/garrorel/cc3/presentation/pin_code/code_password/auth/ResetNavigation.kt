/*
 * Maps any state to NavigateToResetEffect, ignoring the state it receives.
 */
package ru.garrorel.cc3.presentation.pin_code.code_password.auth

internal object ResetNavigation : (State) -> Effect {
    override fun invoke(state: State): Effect = Effect.NavigateToResetEffect
}
