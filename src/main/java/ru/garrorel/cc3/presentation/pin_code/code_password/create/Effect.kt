/*
 * One-off events from the create screen: show a toast with UiText, go to confirm with a plain
 * string, or leave create.
 */
package ru.garrorel.cc3.presentation.pin_code.code_password.create

import ru.garrorel.cc3.presentation.base.utils.UiText

sealed class Effect {

    data class ShowToastEffect(val text: UiText) : Effect()

    data class NavigateToConfirmEffect(val text: String) : Effect()

    data object NavigateOutOfCreateEffect : Effect()

}
