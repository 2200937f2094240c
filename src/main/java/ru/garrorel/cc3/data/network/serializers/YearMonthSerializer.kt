/*
 * Turns a JSON string holding a year and month into a YearMonth by parsing it with the "yyyy-MM"
 * pattern through the toFormatter and toYearMonth extensions. The descriptor declares a string
 * primitive, so annotated fields such as the statement "month" appear as plain JSON strings.
 */
package ru.garrorel.cc3.data.network.serializers

import java.time.YearMonth

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor

import ru.garrorel.cc3.domain.base.extensions.toFormatter
import ru.garrorel.cc3.domain.base.extensions.toYearMonth

object YearMonthSerializer : KSerializer<YearMonth> {
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("java.time.YearMonth", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): YearMonth {
        // In a formatter pattern, "MM" is a fixed two-digit field, so a month written with one
        // digit does not match. What happens on mismatch rests on toYearMonth.
        return decoder.decodeString().toYearMonth("yyyy-MM".toFormatter())
    }

    override fun serialize(encoder: Encoder, value: YearMonth) {
        encoder.beginStructure(descriptor).endStructure(descriptor)
    }
}
