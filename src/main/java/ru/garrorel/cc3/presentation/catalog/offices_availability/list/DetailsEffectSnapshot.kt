/*
 * Builds a navigate-to-details effect from one office and its availability, both fixed at
 * construction; invoke ignores the state it is given, so the effect depends only on these values.
 */
package ru.garrorel.cc3.presentation.catalog.offices_availability.list

import ru.garrorel.cc3.domain.base.entities.catalog.Availability
import ru.garrorel.cc3.domain.base.entities.common.Office
import ru.garrorel.cc3.presentation.base.extensions.format

class DetailsEffectSnapshot(
    private val office: Office,
    private val officeNameId: Int,
    private val quantity: Availability
) : (State) -> Effect {
    /**
     * Availability is sent as its enum ordinal, so reordering the Availability constants changes
     * the number the details screen receives; coordinates become strings through toString.
     */
    override fun invoke(state: State): Effect = Effect.NavigateToDetailsEffect(
        DetailsData(
            isSales = office.isSales,
            nameId = officeNameId,
            openingHours = office.openingHours.format(),
            address = office.fullAddress,
            emails = office.emails,
            phones = office.phones,
            availability = quantity.ordinal,
            latitude = office.location.latitude.toString(),
            longitude = office.location.longitude.toString()
        )
    )
}
