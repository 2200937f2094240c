/*
 * Immutable notification with title, message, creation time and read flag.
 */
package ru.garrorel.cc3.domain.base.entities.profile

import java.time.LocalDateTime

data class Notification(
    val title:String,
    val message:String,
    val createdAt:LocalDateTime,
    val isRead:Boolean
)
