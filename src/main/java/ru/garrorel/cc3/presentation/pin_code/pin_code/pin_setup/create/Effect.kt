/*
 * One-off effects: navigation to privacy/security, navigation to confirm with a text value, or a
 * toast whose text is a UiText.
 */
package ru.garrorel.cc3.presentation.pin_code.pin_code.pin_setup.create

import ru.garrorel.cc3.presentation.base.utils.UiText

sealed class Effect {

    data object NavigateToPrivacySecurityEffect : Effect()

    data class NavigateToConfirmEffect(val text: String) : Effect()

    data class ShowToastEffect(val text: UiText) : Effect()
}
