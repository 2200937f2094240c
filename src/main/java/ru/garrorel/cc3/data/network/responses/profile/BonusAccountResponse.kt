/*
 * Maps the JSON body of a bonus account response with kotlinx.serialization: operations are read
 * from the "items" key, alongside a list of balances. Each operation's date is decoded by
 * LocalDateSerializer, and its category is decoded into the nested enum.
 */
package ru.garrorel.cc3.data.network.responses.profile

import java.time.LocalDate
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.garrorel.cc3.data.network.serializers.LocalDateSerializer

@Serializable
data class BonusAccountResponse(
    @SerialName("items")
    val operations: List<Operation>,
    val balances: List<Balance>,
) {
    /**
     * A missing income, expense or comment key falls back to 0.0, 0.0 or "", but an explicit JSON
     * null still decodes to null because these types are nullable.
     */
    @Serializable
    data class Operation(
        @SerialName("date")
        @Serializable(with = LocalDateSerializer::class)
        val operationDate: LocalDate,
        @SerialName("type")
        val operationType: String,
        val currency: String,
        @SerialName("income")
        val income: Double? = 0.0,
        @SerialName("expense")
        val expense: Double? = 0.0,
        @SerialName("comment")
        val comment: String? = "",
        @SerialName("category")
        val category: OperationCategoryResponse,
    )

    @Serializable
    data class Balance(
        val currency: String,
        @SerialName("amount")
        val balance: Double,
    )

    @Serializable
    enum class OperationCategoryResponse {
        ACCRUAL,
        COMPENSATION_OF_PAYMENT_FOR_EVENT,
        TRANSFER_FROM_ANOTHER_PERSON,
        ISSUING,
        TRANSFER_TO_ANOTHER_PERSON,
        PAYMENT_FOR_ANOTHER_PERSON,
        PAYMENT_FOR_EVENT,
        REFUND_OF_PAYMENT_FOR_EVENT,
        UNKNOWN,
        WITHOUT,
    }
}
