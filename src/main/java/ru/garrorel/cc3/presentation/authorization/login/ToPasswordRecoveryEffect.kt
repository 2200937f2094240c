/*
 * Gives an effect factory that ignores state and always opens password recovery.
 */
package ru.garrorel.cc3.presentation.authorization.login

@Suppress("FunctionName")
internal fun ToPasswordRecoveryEffect(): (State) -> Effect {
    return { _ -> Effect.NavigateToPasswordRecoveryEffect }
}
