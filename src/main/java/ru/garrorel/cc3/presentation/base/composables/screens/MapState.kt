/*
 * Holds a location, a my-location flag and office items, whose defaults describe an inactive map
 * with no markers.
 */
package ru.garrorel.cc3.presentation.base.composables.screens

import ru.garrorel.cc3.domain.base.entities.region.Location

data class MapState(
    val location: Location = Location(),
    val isMyLocationActive: Boolean = false,
    val items: List<OfficeItem> = emptyList()
)
