/*
 * Groups four boolean flags into one body that kotlinx.serialization encodes and decodes.
 */
package ru.garrorel.cc3.data.network.bodies

import kotlinx.serialization.Serializable

@Serializable
data class EmailSettings(
    val special: Boolean,
    val event: Boolean,
    val status: Boolean,
    val notice: Boolean
)
