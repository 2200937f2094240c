/*
 * Data class pairing a DeliveryId with a name, a country code and a list of Language values;
 * equality covers all four fields.
 */
package ru.garrorel.cc3.domain.base.entities.region

data class Delivery(
    val id: DeliveryId,
    val name: String,
    val countryId: String,
    val languages: List<Language>,
)
