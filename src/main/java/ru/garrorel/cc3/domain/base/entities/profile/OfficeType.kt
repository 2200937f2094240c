/*
 * Closed set of three office kinds; values() returns them in declaration order.
 */
package ru.garrorel.cc3.domain.base.entities.profile

enum class OfficeType {
    COMPANY, DISTRIBUTOR, DISTRIBUTOR2
}
