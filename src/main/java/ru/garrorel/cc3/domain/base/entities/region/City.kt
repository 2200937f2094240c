/*
 * Holds a city's id, name and area; as a plain class it compares by reference, not by field
 * values.
 */
package ru.garrorel.cc3.domain.base.entities.region

class City(
    val id: String,
    val name: String,
    val area: String,
)
