/*
 * Serializable unread counters: a total plus information, orders and invitation, each wrapped in
 * an object holding an unread count.
 */
package ru.garrorel.cc3.data.network.responses.profile

import kotlinx.serialization.Serializable

@Serializable
data class NotificationCountResponse(
    val total: CountResponse,
    val information: CountResponse,
    val orders: CountResponse,
    val invitation: CountResponse,
) {
    @Serializable
    data class CountResponse(
        val unread: Int,
    )
}
