/*
 * Immutable data class for one order: its date, offline, personal and transfer flags with their
 * bonuses, price, country and status; equality compares every field.
 */
package ru.garrorel.cc3.domain.base.entities.profile

import java.time.LocalDate
import ru.garrorel.cc3.domain.base.entities.common.CoralPrice

data class Order(
    val id: Long,
    val isOffline: Boolean,
    val createdAt: LocalDate,
    val isPersonal: Boolean,
    val isTransfer: Boolean,
    val personalBonus: Float,
    val transferBonus: Float,
    val price: CoralPrice,
    val status: Status,
    val country: String,
) {
    /**
     * Ordinals and compareTo follow declaration order, so reordering these constants changes any
     * status-based sorting.
     */
    enum class Status {
        PAID,
        UNPAID,
        SHIPPED,
        DELIVERED,
        CANCELLED,
    }
}
