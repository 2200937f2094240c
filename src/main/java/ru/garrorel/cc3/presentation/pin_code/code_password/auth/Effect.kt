/*
 * Lists the one-shot UI actions the auth screen can request. Because the class is sealed, a when
 * over Effect is exhaustive without an else branch, and every subtype compares by value.
 */
package ru.garrorel.cc3.presentation.pin_code.code_password.auth

import ru.garrorel.cc3.domain.base.entities.common.WalletId
import ru.garrorel.cc3.presentation.base.utils.UiText

sealed class Effect {

    data class ShowToastEffect(
        val text: UiText,
    ) : Effect()

    data object HideKeyboardEffect : Effect()

    data object ShowKeyboardEffect : Effect()

    data class NavigateFromAuthEffect(
        val walletId: WalletId,
    ) : Effect()

    data object NavigateToResetEffect : Effect()

    data object NavigateOutOfAuthEffect : Effect()

    data object RestartAppEffect : Effect()
}
