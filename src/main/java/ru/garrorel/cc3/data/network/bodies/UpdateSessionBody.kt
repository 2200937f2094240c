/*
 * A plain class, not a data class, so equality is by reference; kotlinx.serialization encodes both
 * strings.
 */
package ru.garrorel.cc3.data.network.bodies

import kotlinx.serialization.Serializable

@Serializable
class UpdateSessionBody(
    val language: String,
    val deliveryId: String
)
