/*
 * Sealed set of effects for the orders list screen: navigation targets, a toast carrying UiText,
 * or an app restart, so a when over them can be exhaustive.
 */
package ru.garrorel.cc3.presentation.profile.orders.list

import ru.garrorel.cc3.presentation.base.utils.UiText

sealed class Effect {
    data object NavigateBackEffect: Effect()
    data class ShowToastEffect (
        val text: UiText
    ): Effect()

    data object NavigateToCatalogEffect: Effect()

    /**
     * Carries the id of the order whose details should open.
     */
    data class NavigateToOrderDetailsEffect(val orderId: Long): Effect()

    data object NavigateToCartEffect: Effect()

    data object RestartAppEffect: Effect()
}
