/*
 * Serializable main-screen block that carries a list of banner items, each with an image, text, a
 * button target and badges.
 */
package ru.garrorel.cc3.data.network.responses.main

import kotlinx.serialization.Serializable
import ru.garrorel.cc3.data.network.responses.common.BadgeResponse

@Serializable
data class BannerCarouselResponse(
    override val id: Long,
    override val position: Int,
    val items: List<BannerItemResponse>
) : MainBlockResponse() {
    /**
     * Needs its own annotation so the nested banner items can be decoded.
     */
    @Serializable
    data class BannerItemResponse(
        val imageUrl: String,
        val text: String,
        val id: Int,
        val position: Int,
        val buttonText: String,
        val buttonLink: String,
        val badges: List<BadgeResponse>
    )
}
