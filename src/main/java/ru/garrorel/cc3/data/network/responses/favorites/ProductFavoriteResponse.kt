/*
 * Deserializes one product's favorite state, reading the JSON key offerCode into productId
 * alongside isFavorite.
 */
package ru.garrorel.cc3.data.network.responses.favorites

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class ProductFavoriteResponse (
    @SerialName("offerCode") val productId: Long,
    val isFavorite: Boolean,
)
