/*
 * Closed set of seven effect types; all are data-free singletons except ShowToastEffect, which
 * carries a UiText to display.
 */
package ru.garrorel.cc3.presentation.pin_code.pin_code.pin_auth

import ru.garrorel.cc3.presentation.base.utils.UiText

sealed class Effect {

    data object NavigateToAuthEffect : Effect()

    data object NavigateToOnboardingEffect : Effect()

    data object NavigateToMainEffect : Effect()

    data class ShowToastEffect(val text: UiText) : Effect()

    data object LaunchBiometricEffect : Effect()

    /**
     * ShowKeyboardEffect and HideKeyboardEffect are separate objects, so an exhaustive when must
     * handle each one.
     */
    data object ShowKeyboardEffect : Effect()

    data object HideKeyboardEffect : Effect()
}
