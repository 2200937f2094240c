/*
 * Models a transfer report's JSON for kotlinx.serialization: branch balances alongside a list of
 * orders, each order carrying its own branch and client. Keys are renamed through @SerialName, and
 * dates are parsed by LocalDateSerializer.
 */
package ru.garrorel.cc3.data.network.responses.profile

import java.time.LocalDate

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

import ru.garrorel.cc3.data.network.serializers.LocalDateSerializer

@Serializable
data class TransferReportResponse(
    val branches: List<TransferBranchResponse>,
    val orders: List<TransferOrderResponse>
) {
    /**
     * The JSON key "amount" becomes a balance here but becomes points in TransferOrderResponse.
     */
    @Serializable
    data class TransferBranchResponse(
        @SerialName("id") val branchId: Int,
        @SerialName("city") val branchCityName: String,
        @SerialName("amount") val balance: Float
    )

    @Serializable
    data class TransferOrderResponse(
        @SerialName("orderId") val orderNumber: Int,
        @Serializable(with = LocalDateSerializer::class) val date: LocalDate,
        @SerialName("type") val orderType: OrderType,
        @SerialName("amount") val points: Float,
        val branch: BranchInfoResponse,
        val client: ClientInfoResponse
    )

    @Serializable
    data class BranchInfoResponse(
        val id: Int,
        val city: String
    )

    /**
     * All fields are nullable, so an order may arrive with an empty client.
     */
    @Serializable
    data class ClientInfoResponse(
        val id: Int?,
        val surname: String?,
        val name: String?
    )

    /**
     * Enum constants are matched by name, so a type string not listed here fails decoding by
     * default.
     */
    @Serializable
    enum class OrderType {
        TRANSFER_ORDER, TRANSFER, CORRECTION, AUTO_DOWNS, RETURN_GOODS
    }
}
