/*
 * Models one statement decoded with kotlinx.serialization: date and changePeriod go through custom
 * serializers, changePeriod and message may be null, and the JSON key "type" fills position.
 */
package ru.garrorel.cc3.data.network.responses.profile.statements

import java.time.LocalDateTime
import java.time.YearMonth

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

import ru.garrorel.cc3.data.network.responses.profile.PositionResponse
import ru.garrorel.cc3.data.network.serializers.LocalDateTimeSerializer
import ru.garrorel.cc3.data.network.serializers.YearMonthSerializer

@Serializable
data class StatementResponse(
    @Serializable(with = LocalDateTimeSerializer::class) val date: LocalDateTime,
    @Serializable(with = YearMonthSerializer::class) val changePeriod: YearMonth?,
    @SerialName("type") val position: PositionResponse,
    val status: StatusResponse,
    val isPaid: Boolean,
    val message: String?,
) {

    /**
     * By default kotlinx.serialization rejects any status string other than these four constant
     * names.
     */
    @Serializable
    enum class StatusResponse {
        APPROVED,
        ALREADY,
        DISALLOW,
        DEFERRED
    }
}
