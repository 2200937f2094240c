/*
 * Closed set of intents, one per click or received result, so a when over Intent can cover every
 * case without an else branch.
 */
package ru.garrorel.cc3.presentation.delivery.languages

import ru.garrorel.cc3.domain.base.entities.region.DeliveryId

sealed class Intent {
    data object ClickButtonAcceptIntent : Intent()

    data object ClickBackAppBarIntent : Intent()

    data class ReceiveResultIntent(
        val deliveryId: DeliveryId?
    ) : Intent()

    data object ClickItemCountryIntent : Intent()

    data class ClickItemLanguageIntent(
        val id: String
    ) : Intent()
}
