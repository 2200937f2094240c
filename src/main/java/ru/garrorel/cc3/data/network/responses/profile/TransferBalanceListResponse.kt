/*
 * Kotlinx serialization models that decode a response whose item array holds one bonus balance
 * entry per month.
 */
package ru.garrorel.cc3.data.network.responses.profile

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TransferBalanceListResponse(
    val item: List<TransferBalanceResponse>
) {
    @Serializable
    data class TransferBalanceResponse(
        val month: Int,
        @SerialName("balanceMonth")
        val availableBonuses: Float,
        @SerialName("reservedBonus")
        val reservedBonuses: Float,
    )
}
