/*
 * Request body carrying a member id, a product id sent under the JSON key code, and a quantity.
 */
package ru.garrorel.cc3.data.network.bodies

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ChangeCartQuantityBody(
    val memberId: Long,
    @SerialName("code")
    val productId: Long,
    val quantity: Int
)
