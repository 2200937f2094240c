/*
 * Orders banner items by ascending position, so positions 1 and 3 compare as negative.
 * compareValues puts a null position first.
 */
package ru.garrorel.cc3.presentation.main

import ru.garrorel.cc3.domain.base.entities.main.BannerCarousel

class BannerItemPositionComparator<T> : Comparator<BannerCarousel.BannerItem> {
    override fun compare(b1: BannerCarousel.BannerItem, b2: BannerCarousel.BannerItem): Int {
        return compareValues(
            b1.position,
            b2.position
        )
    }
}
