/*
 * One-off login screen actions: go back, go to dashboard, registration or password recovery, and
 * hide the keyboard.
 */
package ru.garrorel.cc3.presentation.authorization.login

sealed class Effect {

    data object NavigateBackEffect : Effect()

    data object NavigateToDashboardEffect : Effect()

    data object NavigateToRegistrationEffect : Effect()

    data object NavigateToPasswordRecoveryEffect : Effect()

    data object HideKeyboardEffect : Effect()
}
