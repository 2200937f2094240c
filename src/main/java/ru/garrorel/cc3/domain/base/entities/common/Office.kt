/*
 * Office description: type, sales flag, address, contacts, opening hours and location.
 */
package ru.garrorel.cc3.domain.base.entities.common

import ru.garrorel.cc3.domain.base.entities.profile.OfficeType
import ru.garrorel.cc3.domain.base.entities.region.Location

/**
 * Open and not a data class, so equality is by reference; location defaults to Location().
 */
open class Office(
    val id: Long,
    val isSales: Boolean,
    val type: OfficeType,
    val country: String,
    val city: String,
    val shortAddress: String,
    val fullAddress: String,
    val emails: List<String>,
    val phones: List<String>,
    val openingHours: List<Pair<String, List<String>>>,
    val location: Location = Location()
)
