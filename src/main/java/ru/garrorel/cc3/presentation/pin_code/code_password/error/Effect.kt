/*
 * Sealed set of two navigation effects: leave the error state, or open code creation.
 */
package ru.garrorel.cc3.presentation.pin_code.code_password.error

sealed class Effect {

    data object NavigateOutOfErrorEffect : Effect()

    data object NavigateToCreateCodeEffect : Effect()

}
