/*
 * Orders category items by ascending position using compareValues, so an item at position 2 sorts
 * before one at position 5.
 */
package ru.garrorel.cc3.presentation.main

import ru.garrorel.cc3.domain.base.entities.main.Categories

class CategoryItemPositionComparator<T> : Comparator<Categories.CategoryItem> {
    override fun compare(b1: Categories.CategoryItem, b2: Categories.CategoryItem): Int {
        return compareValues(
            b1.position,
            b2.position
        )
    }
}
