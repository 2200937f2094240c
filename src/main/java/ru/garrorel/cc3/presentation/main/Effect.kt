/*
 * Declares the closed set of actions that code in this package can request, such as navigating to
 * a screen, restarting the app, showing a toast or launching an Intent. Each variant carries only
 * the data its target needs.
 */
package ru.garrorel.cc3.presentation.main

import android.content.Intent
import ru.garrorel.cc3.domain.base.entities.catalog.ProductListType
import ru.garrorel.cc3.domain.base.entities.common.WalletId
import ru.garrorel.cc3.domain.base.entities.main.QuickActionType
import ru.garrorel.cc3.presentation.base.utils.UiText

/**
 * Sealed, so a `when` over Effect can be exhaustive without an else branch, and adding a variant
 * makes such checks fail to compile until it is handled.
 */
sealed class Effect {
    data class NavigateToProduct(val productId: Long) : Effect()
    data class NavigateToProductList(val type: ProductListType, val code: String) : Effect()
    data object NavigateToLocaleEffect : Effect()
    data object RestartAppEffect : Effect()
    data object NavigateToSearchEffect : Effect()
    data object NavigateToSupportEffect : Effect()
    data object NavigateToQuickActionsEffect : Effect()
    data object NavigateToGroupReceiversEffect : Effect()
    data object NavigateToNotificationsEffect : Effect()
    data object NavigateToCatalog : Effect()
    data class ShowToastEffect(val text: UiText) : Effect()
    data class NavigateToStoriesEffect(val topicId: Long) : Effect()
    /**
     * Intent does not override equals, so two of these effects are equal only when they hold the
     * same Intent instance.
     */
    data class StartActivityEffect(val intent: Intent) : Effect()
    data class NavigateToSetupCodeEffect(val walletId: WalletId) : Effect()
    data class NavigateToAuthCodeEffect(val walletId: WalletId) : Effect()
    data class NavigateFromServiceEffect(val type: QuickActionType) : Effect()
}
