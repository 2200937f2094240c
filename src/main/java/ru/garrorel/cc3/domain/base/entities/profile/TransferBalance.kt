/*
 * Holds whole-number available and reserved bonus counts for one month number.
 */
package ru.garrorel.cc3.domain.base.entities.profile

data class TransferBalance(
    val month: Int,
    val availableBonuses: Int,
    val reservedBonuses: Int
)
