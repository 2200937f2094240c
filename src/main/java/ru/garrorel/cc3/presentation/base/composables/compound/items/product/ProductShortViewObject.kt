/*
 * Immutable display data for a product with fewer fields than ProductViewObject: no cart or
 * favorite state, and a single price text.
 */
package ru.garrorel.cc3.presentation.base.composables.compound.items.product

import ru.garrorel.cc3.presentation.base.composables.compound.BadgeViewObject
import ru.garrorel.cc3.presentation.base.utils.UiText

data class ProductShortViewObject(
    val id: Long,
    val imageUrl: String,
    val name: UiText,
    val previewText: UiText,
    val price: UiText,
    val isAvailable: Boolean,
    val badges: List<BadgeViewObject>,
)
