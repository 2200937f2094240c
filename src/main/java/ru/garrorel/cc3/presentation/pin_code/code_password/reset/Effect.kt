/*
 * Sealed set of navigation outcomes for the reset flow: exit, recovery, or support.
 */
package ru.garrorel.cc3.presentation.pin_code.code_password.reset

sealed class Effect {
    data object NavigateOutOfResetEffect : Effect()

    data object NavigateToRecoveryEffect : Effect()

    data object NavigateToSupportEffect : Effect()
}
