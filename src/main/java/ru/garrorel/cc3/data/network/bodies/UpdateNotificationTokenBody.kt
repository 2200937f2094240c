/*
 * Serializable request body carrying only a single notificationToken string.
 */
package ru.garrorel.cc3.data.network.bodies

import kotlinx.serialization.Serializable

@Serializable
class UpdateNotificationTokenBody(
    val notificationToken: String
)
