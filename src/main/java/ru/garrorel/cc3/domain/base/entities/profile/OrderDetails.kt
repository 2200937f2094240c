/*
 * Immutable value holders for one order. The top-level record carries status, delivery, recipient
 * and money fields, and nests a list of receivers. Each receiver nests its own list of ordered
 * products.
 */
package ru.garrorel.cc3.domain.base.entities.profile

import ru.garrorel.cc3.domain.base.entities.common.CoralPrice

/**
 * As a data class, equals, hashCode and copy() use every constructor property. copyLink is the
 * only optional one and defaults to null.
 */
data class OrderDetails(
    val id: Long,
    val date: String,
    val status: Order.Status,
    val isGroupOrder: Boolean,
    val deliveryServiceType: String,
    val deliveryServiceName: String,
    val deliveryAddress: String,
    val recipientName: String,
    val recipientPhone: String,
    val receivers: List<OrderReceiver>,
    val productPrice: CoralPrice,
    val paidSum: CoralPrice,
    val totalItems: Int,
    val totalDiscount: CoralPrice,
    val deliveryPrice: CoralPrice,
    val totalWeight: String,
    val promoCode: String,
    val needSum: CoralPrice,
    val paymentLink: String,
    val copyLink: String? = null
) {
    data class OrderProduct(
        val code: Long,
        val name: String,
        val quantity: String,
        val price: CoralPrice,
        val totalBonus: Double,
        val picture: String
    )

    /**
     * Bonus and amount totals are stored as given, not computed from products.
     */
    data class OrderReceiver(
        val memberId: Int,
        val fullName: String,
        val avatar: String,
        val totalAmount: Double,
        val personalBonus: Double,
        val transferBonus: Int,
        val totalBonus: Double,
        val products: List<OrderProduct>
    )
}
