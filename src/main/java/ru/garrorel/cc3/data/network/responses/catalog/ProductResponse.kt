/*
 * Describes one catalog product as kotlinx.serialization decodes it from a network JSON response.
 */
package ru.garrorel.cc3.data.network.responses.catalog

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.garrorel.cc3.data.network.responses.common.BadgeResponse

/**
 * The JSON keys code, breadCrumbs and detailPictures fill id, previewText and detailedPictures.
 * Only previewPicture, detailedPictures and originalAmount may be absent, and any other missing
 * key fails decoding.
 */
@Serializable
data class ProductResponse(
    @SerialName("code")
    val id: Long,
    val name: String,
    @SerialName("breadCrumbs")
    val previewText: String,
    val previewPicture: String = "",
    @SerialName("detailPictures")
    val detailedPictures: List<String> = emptyList(),
    val clubAmount: Double,
    val retailAmount: Double,
    val originalAmount: Double? = null,
    val bonuses: Double,
    val currency: String,
    val isAvailable: Boolean,
    val isFavorite: Boolean,
    val badges: List<BadgeResponse>
)
