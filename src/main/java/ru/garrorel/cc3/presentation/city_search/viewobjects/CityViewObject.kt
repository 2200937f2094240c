/*
 * Groups a city's id, name and area as three read-only strings.
 */
package ru.garrorel.cc3.presentation.city_search.viewobjects

class CityViewObject(
    val id: String,
    val name: String,
    val area: String,
)
