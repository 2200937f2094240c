/*
 * Closed set of two effect types, so a when over Effect stays exhaustive; only
 * NavigateFromSuccessEffect carries data, a WalletId.
 */
package ru.garrorel.cc3.presentation.pin_code.code_password.success

import ru.garrorel.cc3.domain.base.entities.common.WalletId

sealed class Effect {

    data object NavigateOutOfSuccessEffect : Effect()

    data class NavigateFromSuccessEffect(val walletId: WalletId) : Effect()
}
