/*
 * Serializable note on a contact, with an id, interaction text and creation time.
 */
package ru.garrorel.cc3.data.network.responses.profile

import java.time.LocalDateTime
import kotlinx.serialization.Serializable
import ru.garrorel.cc3.data.network.serializers.LocalDateTimeSerializer

@Serializable
data class ContactNoteResponse(
    val id: Long,
    val interaction: String,
    @Serializable(with = LocalDateTimeSerializer::class)
    val createdAt: LocalDateTime
)
