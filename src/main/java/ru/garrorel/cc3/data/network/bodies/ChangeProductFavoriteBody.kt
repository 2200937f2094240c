/*
 * Serializable body whose productId property is encoded under the serial name offerCode, not
 * productId.
 */
package ru.garrorel.cc3.data.network.bodies

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ChangeProductFavoriteBody(
    @SerialName("offerCode") val productId: Long,
)
