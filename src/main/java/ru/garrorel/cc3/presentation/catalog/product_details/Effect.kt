/*
 * Lists one-off product details events; only the product-id navigations, activity starts and
 * toasts carry data, the rest are data objects compared by type.
 */
package ru.garrorel.cc3.presentation.catalog.product_details

import ru.garrorel.cc3.presentation.base.utils.UiText

/**
 * One-off events of the product details screen: navigation, activity starts (sharing), toasts and
 * restarting the app.
 */
sealed class Effect {
    data object NavigateBackEffect : Effect()
    data object NavigateToGroupReceiversEffect : Effect()
    /**
     * productId is the product whose office availability is listed.
     */
    data class NavigateToOfficesAvailabilityEffect(val productId: Long) : Effect()
    data object NavigateToCalculatorEffect : Effect()
    /**
     * productId of the product to open.
     */
    data class NavigateToProductEffect(val productId: Long) : Effect()
    data object NavigateToCartEffect : Effect()
    data object NavigateToLoginEffect : Effect()

    /**
     * Fully qualified because this package has its own Intent type.
     */
    data class StartActivityEffect(val intent: android.content.Intent) : Effect()
    data class ShowToastEffect(val text: UiText) : Effect()
    data object RestartAppEffect : Effect()
}
