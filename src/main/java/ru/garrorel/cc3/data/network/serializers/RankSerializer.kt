/*
 * Maps Rank to a JSON string and back. Encoding writes value.value and decoding passes the string
 * to Rank.fromValue, so the round trip holds only while fromValue returns the Rank whose value
 * matches the string.
 */
package ru.garrorel.cc3.data.network.serializers

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

import ru.garrorel.cc3.domain.base.entities.common.Rank

object RankSerializer : KSerializer<Rank> {
    /**
     * STRING kind matches the encodeString and decodeString calls below.
     */
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("Rank", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: Rank) {
        encoder.encodeString(value.value)
    }

    override fun deserialize(decoder: Decoder): Rank {
        return Rank.fromValue(decoder.decodeString())
    }

}
