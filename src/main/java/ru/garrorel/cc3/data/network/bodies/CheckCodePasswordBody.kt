/*
 * Holds a code string and a Long time, both required when deserialized with kotlinx.serialization.
 */
package ru.garrorel.cc3.data.network.bodies

import kotlinx.serialization.Serializable

@Serializable
data class CheckCodePasswordBody(
    val code: String,
    val time: Long
)
