/*
 * Immutable value describing one provider's delivery choice, with delivery period bounds and
 * price.
 */
package ru.garrorel.cc3.domain.base.entities.profile

data class DeliveryOption(
    val id: Int,
    val providerName: String,
    val deliveryType:DeliveryType,
    val freeDeliveryThreshold: Double,
    val deliveryPeriodStart: Int,
    val deliveryPeriodEnd: Int,
    val price: Double,
    val currency: String
){
    /**
     * Each delivery option holds exactly one of these three kinds.
     */
    enum class DeliveryType{PICK_POINT, COURIER, POST}
}
