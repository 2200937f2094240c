/*
 * Holds a country as an id and a name, compared by value.
 */
package ru.garrorel.cc3.domain.base.entities.region

data class Country(
    val id: String,
    val name: String,
)
