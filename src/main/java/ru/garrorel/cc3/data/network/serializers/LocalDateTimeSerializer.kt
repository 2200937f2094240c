/*
 * Turns a JSON string into a LocalDateTime by parsing it with the ISO date-time format through the
 * toLocalDateTime extension. The descriptor declares a string primitive named after the Java type,
 * so annotated fields appear as plain JSON strings.
 */
package ru.garrorel.cc3.data.network.serializers

import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor

import ru.garrorel.cc3.domain.base.extensions.toLocalDateTime

object LocalDateTimeSerializer : KSerializer<LocalDateTime> {
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("java.time.LocalDateTime", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): LocalDateTime {
        // ISO_DATE_TIME requires a date and a time joined by 'T' and also accepts an optional
        // offset and zone ID. How those extra parts are used, and what happens on bad input, rests
        // on toLocalDateTime.
        return decoder.decodeString().toLocalDateTime(DateTimeFormatter.ISO_DATE_TIME)
    }

    override fun serialize(encoder: Encoder, value: LocalDateTime) {
        encoder.beginStructure(descriptor).endStructure(descriptor)
    }
}
