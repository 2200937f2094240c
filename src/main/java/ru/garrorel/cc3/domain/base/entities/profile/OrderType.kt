/*
 * Five order kinds as plain constants without fields or behavior.
 */
package ru.garrorel.cc3.domain.base.entities.profile

/**
 * Типы заказов
 */
enum class OrderType {
    TRANSFER_ORDER,
    TRANSFER,
    CORRECTION,
    AUTO_DOWNS,
    RETURN_GOODS
}
