/*
 * Describes a MainBlock variant that carries a list of banner entries, each with an image, text, a
 * button and badges.
 */
package ru.garrorel.cc3.domain.base.entities.main

import ru.garrorel.cc3.domain.base.entities.common.Badge

data class BannerCarousel(
    override val id: Long,
    override val position: Int,
    val items: List<BannerItem>
) : MainBlock() {
    /**
     * The entry id is an Int, unlike the Long id of the enclosing block.
     */
    data class BannerItem(
        val imageUrl: String,
        val text: String,
        val id: Int,
        val position: Int,
        val buttonText: String,
        val buttonLink: String,
        val badges: List<Badge>
    )
}
