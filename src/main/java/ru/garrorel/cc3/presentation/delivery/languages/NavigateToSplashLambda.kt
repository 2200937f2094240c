/*
 * Ignores the state and yields navigation to the splash screen carrying the captured delivery and
 * chosen language id.
 */
package ru.garrorel.cc3.presentation.delivery.languages

import ru.garrorel.cc3.domain.base.entities.region.DeliveryId

internal data class NavigateToSplashLambda(
    private val deliveryId: DeliveryId,
    private val languageId: String
) : (State) -> Effect {
    override fun invoke(p1: State): Effect =
        Effect.NavigateToSplash(deliveryId, languageId)
}
