/*
 * Lists one-off screen effects: navigation targets, some carrying a WalletId or MenuId, a toast
 * with UiText text, and an app restart.
 */
package ru.garrorel.cc3.presentation.profile.profile_details

import ru.garrorel.cc3.domain.base.entities.common.WalletId
import ru.garrorel.cc3.presentation.base.utils.UiText

sealed class Effect {
    // Navigation
    data object NavigateToLoginEffect : Effect()
    data object NavigateToProfileEditEffect : Effect()
    data object NavigateToRegistrationEffect : Effect()
    data class NavigateToAuthCodeEffect(val walletId: WalletId) : Effect()
    data class NavigateToSetupCodeEffect(val walletId: WalletId) : Effect()
    /**
     * A single effect type serves every MenuId instead of one object per destination.
     */
    data class NavigateFromMenuEffect(val menuId: MenuId) : Effect()

    data class ShowToastEffect(val text: UiText) : Effect()

    // Common
    data object RestartAppEffect : Effect()
}
