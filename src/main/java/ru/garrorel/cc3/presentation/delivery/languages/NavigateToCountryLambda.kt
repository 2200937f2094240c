/*
 * Turns any state into navigation to the country screen for the delivery captured at construction.
 */
package ru.garrorel.cc3.presentation.delivery.languages

import ru.garrorel.cc3.domain.base.entities.region.DeliveryId

internal data class NavigateToCountryLambda(
    private val deliveryId: DeliveryId
) : (State) -> Effect {
    override fun invoke(p1: State): Effect = Effect.NavigateToCountryEffect(deliveryId)
}
