/*
 * Interaction text with its creation time, stored as a LocalDateTime without any time zone.
 */
package ru.garrorel.cc3.domain.base.entities.profile

import java.time.LocalDateTime

data class ContactNote(
    val id: Long,
    val interaction: String,
    val createdAt: LocalDateTime,
)
