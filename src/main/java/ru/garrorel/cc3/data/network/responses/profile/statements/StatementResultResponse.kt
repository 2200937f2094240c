/*
 * Carries the server's answer to a statement request: a required status and an optional period
 * read from the JSON key "month" through YearMonthSerializer, which stays null when the key is
 * absent.
 */
package ru.garrorel.cc3.data.network.responses.profile.statements

import java.time.YearMonth

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

import ru.garrorel.cc3.data.network.serializers.YearMonthSerializer

@Serializable
data class StatementResultResponse(
    val status: StatusResponse,
    @Serializable(with = YearMonthSerializer::class)
    @SerialName("month")
    val changePeriod: YearMonth? = null
) {
    @Serializable
    enum class StatusResponse {
        APPROVED, ALREADY, DISALLOW, DEFERRED
    }
}
