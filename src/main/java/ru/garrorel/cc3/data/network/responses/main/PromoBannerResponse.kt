/*
 * Holds a promo banner block of the main screen, read by kotlinx.serialization: image, text and a
 * button link, plus the id and position it shares with MainBlockResponse.
 */
package ru.garrorel.cc3.data.network.responses.main

import kotlinx.serialization.Serializable

@Serializable
data class PromoBannerResponse(
    override val id: Long,
    override val position: Int,
    val imageUrl: String,
    val text: String,
    val buttonText: String,
    val buttonLink: String
) : MainBlockResponse()
