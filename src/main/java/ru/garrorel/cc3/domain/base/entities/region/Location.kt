/*
 * Holds a coordinate pair; each value defaults to 0.0 when omitted.
 */
package ru.garrorel.cc3.domain.base.entities.region

data class Location(
    val latitude: Double = 0.0,
    val longitude: Double = 0.0,
)
