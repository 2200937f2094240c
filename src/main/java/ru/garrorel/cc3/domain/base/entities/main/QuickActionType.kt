/*
 * Each quick action owns a distinct single-bit mask, so several actions can share one Int via
 * bitwise or.
 */
package ru.garrorel.cc3.domain.base.entities.main

enum class QuickActionType(val mask: Int) {
    CORAL_WALLET(0b0000_0000_0001),
    TRANSFER_ACCOUNT(0b0000_0000_0010),
    MARKUP(0b0000_0000_0100),
    CONTACTS(0b0000_0000_1000),
    ORDER_HISTORY(0b0000_0001_0000),
    GROUP_RECEIVERS(0b0000_0010_0000),
    BONUS_MOVEMENT(0b0000_0100_0000),
    TRANSFER_BONUSES(0b0000_1000_0000),
    TRANSFER_ACCOUNT_MANAGER(0b0001_0000_0000),
    TRANSFER_ACCOUNT_DETAILS(0b0010_0000_0000),
    FILE_STORAGE(0b0100_0000_0000),
    /**
     * The digit grouping widens here, but the value is still 2048, the bit after FILE_STORAGE's
     * 1024.
     */
    SALES_OFFICES(0b0000_1000_0000_0000),
    REGISTRATION(0b0001_0000_0000_0000),
}
