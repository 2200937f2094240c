/*
 * One-off effects for the languages screen: going back, restarting the app, or navigating onward
 * with the chosen ids.
 */
package ru.garrorel.cc3.presentation.delivery.languages

import ru.garrorel.cc3.domain.base.entities.region.DeliveryId

sealed class Effect {
    data object NavigateBackEffect : Effect()

    data object RestartAppEffect : Effect()

    /**
     * Carries both the delivery id and the language id chosen.
     */
    data class NavigateToSplash(
        val deliveryId: DeliveryId,
        val languageId: String,
    ) : Effect()

    data object FirstBindIntent : Intent()

    data class NavigateToCountryEffect(
        val deliveryId: DeliveryId,
    ) : Effect()
}
