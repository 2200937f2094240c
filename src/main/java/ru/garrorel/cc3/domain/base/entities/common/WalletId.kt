/*
 * Enumerates wallet kinds; None is a real constant, not a null value.
 */
package ru.garrorel.cc3.domain.base.entities.common

enum class WalletId {
    BonusDetails,
    BonusPayment, // выплаты
    CoralSafe, // сейф
    BonusAccount,
    BonusDiscountCalculation,
    BonusTransfer, // перевод
    None
}
