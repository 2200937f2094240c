/*
 * Pairs an office with a stock grade, where quantity holds an Availability rather than a number.
 */
package ru.garrorel.cc3.domain.base.entities.catalog

import ru.garrorel.cc3.domain.base.entities.common.Office

data class OfficeAvailability(
    val office: Office,
    val quantity: Availability,
)
