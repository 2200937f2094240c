/*
 * Kotlinx-serialization model of one profile order, with nested types for status, price, bonus and
 * delivery; createdAt is decoded through LocalDateSerializer.
 */
package ru.garrorel.cc3.data.network.responses.profile.orders

import java.time.LocalDate
import kotlinx.serialization.Serializable
import ru.garrorel.cc3.data.network.serializers.LocalDateSerializer

/**
 * Only id has a default, so it becomes 0 when absent, while any other missing property makes
 * decoding fail.
 */
@Serializable
data class OrderResponse(
    val id: Long = 0,
    @Serializable(with = LocalDateSerializer::class)
    val createdAt: LocalDate,
    val isOffline: Boolean,
    val isPersonal: Boolean,
    val isTransfer: Boolean,
    val isPaid: Boolean,
    val status: OrderStatusResponse,
    val totalPrice: PriceResponse,
    val bonus: BonusResponse,
    val delivery: Delivery,
) {

    @Serializable
    data class Delivery(
        val country: String?,
    )

    @Serializable
    data class BonusResponse(
        val total: Float,
        val personal: Float,
        val transfer: Float,
    )

    @Serializable
    enum class OrderStatusResponse {
        /**
         * Payload strings must match these constant names exactly, and an unknown status fails
         * decoding.
         */
        PAID,
        UNPAID,
        SHIPPED,
        DELIVERED,
        CANCELLED,
    }

    @Serializable
    data class PriceResponse(
        val amount: Double,
        val currency: String,
    )

}
