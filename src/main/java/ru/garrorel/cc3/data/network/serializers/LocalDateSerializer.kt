/*
 * Turns a JSON string into a LocalDate by parsing it with the ISO date format through the
 * toLocalDate extension. The descriptor declares a string primitive named after the Java type, so
 * fields using this serializer appear as plain JSON strings.
 */
package ru.garrorel.cc3.data.network.serializers

import java.time.LocalDate
import java.time.format.DateTimeFormatter

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor

import ru.garrorel.cc3.domain.base.extensions.toLocalDate

object LocalDateSerializer : KSerializer<LocalDate> {
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("java.time.LocalDate", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): LocalDate {
        // ISO_DATE takes year-month-day and also accepts a trailing offset, which is discarded.
        // The outcome for text that does not match rests on toLocalDate.
        return decoder.decodeString().toLocalDate(DateTimeFormatter.ISO_DATE)
    }

    override fun serialize(encoder: Encoder, value: LocalDate) {
        encoder.beginStructure(descriptor).endStructure(descriptor)
    }
}
