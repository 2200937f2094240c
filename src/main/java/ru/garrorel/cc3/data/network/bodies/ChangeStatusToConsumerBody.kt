/*
 * Serializable body holding a single timeZone value stored as a Long.
 */
package ru.garrorel.cc3.data.network.bodies

import kotlinx.serialization.Serializable

@Serializable
data class ChangeStatusToConsumerBody(
    val timeZone: Long
)
