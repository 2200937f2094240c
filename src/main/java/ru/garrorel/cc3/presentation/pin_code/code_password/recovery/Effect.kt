/*
 * One-shot outputs of the recovery screen kept out of State: two navigations, an app restart and a
 * toast.
 */
package ru.garrorel.cc3.presentation.pin_code.code_password.recovery

import ru.garrorel.cc3.presentation.base.utils.UiText

/**
 * Side effects
 */
sealed class Effect {

    data object NavigateToCreateEffect : Effect()

    data object NavigateOutOfRecoveryEffect : Effect()

    data object RestartAppEffect : Effect()

    data class ShowToastEffect(val text: UiText) : Effect()
}
