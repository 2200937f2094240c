/*
 * One-shot actions the product list hands to the UI layer, such as toasts, navigation and an app
 * restart.
 */
package ru.garrorel.cc3.presentation.catalog.product_list

import ru.garrorel.cc3.presentation.base.utils.UiText

sealed class Effect {
    data class ShowToastEffect(val text: UiText) : Effect()
    data object NavigateBackEffect : Effect()
    data object NavigateToSearchEffect : Effect()
    data object NavigateToGroupReceiversEffect : Effect()
    data object RestartAppEffect : Effect()
    /**
     * Carries only the id of the product to open.
     */
    data class NavigateToProductDetailsEffect(val productId: Long) : Effect()
}
