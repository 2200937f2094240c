/*
 * Navigation outcomes for PIN setup: go create a code, or leave setup.
 */
package ru.garrorel.cc3.presentation.pin_code.code_password.setup

sealed class Effect {
    data object NavigateToCreateCodeEffect : Effect()

    data object NavigateOutOfSetupEffect : Effect()
}
