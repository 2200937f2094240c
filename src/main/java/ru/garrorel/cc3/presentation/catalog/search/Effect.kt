/*
 * Sealed set of search-screen effects: toast text, back navigation, a product by id, group
 * receivers, or app restart.
 */
package ru.garrorel.cc3.presentation.catalog.search

import ru.garrorel.cc3.presentation.base.utils.UiText

sealed class Effect {
    data class ShowToastEffect(val text: UiText): Effect()
    data object NavigateBackEffect: Effect()
    data class NavigateToProductEffect(val productId: Long) : Effect()

    data object NavigateToGroupReceiversEffect : Effect()
    data object RestartAppEffect : Effect()
}
