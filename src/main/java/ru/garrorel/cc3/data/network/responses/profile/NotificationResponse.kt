/*
 * Network model of one notification: title, message, creation time and read state.
 */
package ru.garrorel.cc3.data.network.responses.profile

import java.time.LocalDateTime
import kotlinx.serialization.Serializable
import ru.garrorel.cc3.data.network.serializers.LocalDateTimeSerializer

/**
 * A payload without createdAt decodes to the device's current local time instead of failing.
 */
@Serializable
data class NotificationResponse(
    val title: String,
    val message: String,
    @Serializable(with = LocalDateTimeSerializer::class)
    val createdAt: LocalDateTime = LocalDateTime.now(),
    val isRead: Boolean
)
