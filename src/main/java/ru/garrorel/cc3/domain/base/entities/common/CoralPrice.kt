/*
 * Pairs a Double amount with a currency string; no check constrains either value.
 */
package ru.garrorel.cc3.domain.base.entities.common

data class CoralPrice(
    val amount: Double,
    val currency: String
)
