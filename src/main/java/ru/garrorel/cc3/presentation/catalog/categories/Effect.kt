/*
 * Navigation targets for the categories screen: a category's product list, search, or going back.
 */
package ru.garrorel.cc3.presentation.catalog.categories

sealed class Effect {
    data class NavigateToProductListEffect(val categoryId: String) : Effect()

    data object NavigateToSearchEffect : Effect()

    data object NavigateBackEffect : Effect()
}
