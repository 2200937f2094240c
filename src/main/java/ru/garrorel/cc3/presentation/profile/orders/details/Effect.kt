/*
 * Unlike State, these are signals that the screen consumes once. The ids in the product and
 * payment effects pick the target to open.
 */
package ru.garrorel.cc3.presentation.profile.orders.details

import ru.garrorel.cc3.presentation.base.utils.UiText

/**
 * One-off navigation and toast signals of the order details screen.
 */
sealed class Effect {
    data object NavigateBackEffect : Effect()

    data object NavigateToCartEffect : Effect()

    data class NavigateToProductDetailsEffect(val productId: Long) : Effect()

    data class NavigateToPaymentEffect(val orderId: Long) : Effect()

    data class ShowToastEffect(val text: UiText) : Effect()

    data object RestartAppEffect : Effect()
}
