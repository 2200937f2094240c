/*
 * Describes how one order's details are read from JSON with kotlinx.serialization. Decoding fills
 * OrderDetailsResponse, then each nested class through its properties, and each receiver carries
 * its own list of products. The classes hold no logic and share no state; they only carry decoded
 * values. Under a default Json configuration, every property without a default must be present in
 * the payload, nullable ones included.
 */
package ru.garrorel.cc3.data.network.responses.profile.orders

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only id has a default, so a payload without it decodes with id 0. The JSON key createdAt is read
 * into date, and status reuses the status type nested in OrderResponse.
 */
@Serializable
data class OrderDetailsResponse(
    val id: Long = 0,
    @SerialName("createdAt")
    val date: String,
    val recipient: RecipientResponse,
    val payment: PaymentResponse,
    val bonus: BonusResponse,
    val delivery: DeliveryResponse,
    val receivers: List<ReceiverResponse>,
    val paymentDate: String?,
    val shipmentDate: String?,
    val memberId: Long,
    val status: OrderResponse.OrderStatusResponse,
    val statusDetails: StatusDetailsResponse,
    val supplierId: Int,
    val isRetailOrder: Boolean,
    val isOffline: Boolean,
    val isGroup: Boolean,
    val paymentLink: String
) {
    @Serializable
    data class RecipientResponse(
        val fullName: String?,
        val phone: String?,
        val email: String?
    )

    /**
     * All money values are Double, so sums built from them can carry floating-point rounding.
     */
    @Serializable
    data class PaymentResponse(
        val totalAmount: Double,
        val discountAmount: Double,
        val paidAmount: Double,
        val walletAmount: Double,
        val taxAmount: Double,
        val currency: String,
        val paymentSystem: String,
        val promoCode: String?
    )

    @Serializable
    data class BonusResponse(
        val personal: Double, val total: Double, val transfer: Int, val raw: Double, val discount: Double
    )

    @Serializable
    data class DeliveryResponse(
        val isPickupPoint: Boolean,
        val courierServiceId: Int,
        val trackingNumber: String?,
        val locationId: Int,
        val amount: Double,
        val currency: String,
        val service: String,
        val serviceName: String?,
        val totalWeight: Int,
        val country: String,
        val region: String?,
        val city: String?,
        val address: String?,
        val postCode: String?,
        val fullAddress: String?,
        val note: String
    )

    /**
     * memberId here is an Int, while the order's and each product's memberId are Long.
     */
    @Serializable
    data class ReceiverResponse(
        val memberId: Int,
        val fullName: String,
        val avatar: String,
        val totalAmount: Double,
        val bonus: ReceiverBonusResponse,
        val products: List<ProductResponse>
    )

    @Serializable
    data class ReceiverBonusResponse(
        val personal: Double,
        val transfer: Int,
        val total: Double
    )

    /**
     * quantity is decoded as text rather than a number, so any arithmetic on it needs parsing
     * first.
     */
    @Serializable
    data class ProductResponse(
        val memberId: Long,
        val code: Long,
        val name: String,
        val option: String,
        val link: String,
        val quantity: String,
        val unitAmount: Double,
        val totalAmount: Double,
        val transfer: Boolean,
        val totalBonus: Double,
        val isPersonal: Boolean,
        val isTransfer: Boolean,
        val isFavorite: Boolean,
        val amountDiscount: Double,
        val bonusDiscount: Double,
        val currency: String,
        val previewPicture: String
    )

    /**
     * These four flags are decoded independently, and nothing here checks that they agree with
     * status.
     */
    @Serializable
    data class StatusDetailsResponse(
        val isCanceled: Boolean,
        val isPaid: Boolean,
        val isShipped: Boolean,
        val isDelivered: Boolean
    )
}
