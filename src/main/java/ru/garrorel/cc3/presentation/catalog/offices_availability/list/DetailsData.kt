/*
 * Immutable details of one office, carried inside NavigateToDetailsEffect; the coordinates are
 * stored as strings and the name as an Int id.
 */
package ru.garrorel.cc3.presentation.catalog.offices_availability.list

data class DetailsData(
    val isSales: Boolean,
    val nameId: Int,
    val openingHours: String,
    val address: String,
    val emails: List<String>,
    val phones: List<String>,
    val availability: Int,
    val latitude: String,
    val longitude: String
)
