/*
 * Immutable display data for a full product item, adding three price texts, bonus points, favorite
 * state and cart button state to the fields ProductShortViewObject has.
 */
package ru.garrorel.cc3.presentation.base.composables.compound.items.product

import ru.garrorel.cc3.domain.base.entities.catalog.CartButtonState
import ru.garrorel.cc3.presentation.base.composables.compound.BadgeViewObject
import ru.garrorel.cc3.presentation.base.composables.simple.buttons.FavoriteState
import ru.garrorel.cc3.presentation.base.utils.UiText

data class ProductViewObject(
    val id: Long,
    val image: String,
    val name: UiText,
    val previewText: UiText,
    val clubPrice: UiText,
    val originalPrice: UiText,
    val retailPrice: UiText,
    val bonusPoints: UiText,
    val favoriteState: FavoriteState,
    val isAvailable: Boolean,
    val badges: List<BadgeViewObject>,
    val cartButtonState: CartButtonState,
)
