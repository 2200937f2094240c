/*
 * Defines the closed set of events the handler receives. Parameterless events are data objects,
 * and events that need input carry it as data-class fields, so a `when` over Intent can be
 * exhaustive.
 */
package ru.garrorel.cc3.presentation.catalog.product_details

import androidx.compose.runtime.Stable
import ru.garrorel.cc3.domain.base.entities.catalog.QuantityAction

@Stable
sealed class Intent {

    data object FirstBindIntent: Intent()

    data object ClickBackAppBarIntent: Intent()

    data object ClickActionAddToFavoriteIntent: Intent()

    data object ClickActionShareIntent: Intent()

    data object ClickItemDetailedInformationIntent: Intent()

    data object ClickItemDeliveryCalculatorIntent: Intent()

    /**
     * Carries the chosen state itself rather than a toggle, so the handler never has to read the
     * previous selection.
     */
    data class ChangeCheckedPriceIntent(
        val isClubPriceSelected: Boolean
    ): Intent()

    data class ClickButtonOptionIntent(
        val productId: Long
    ): Intent()

    data object ClickButtonCartIntent : Intent()

    data class ClickButtonCartCounterIntent(val action: QuantityAction) : Intent()

    data object ClickButtonChangeReceiverIntent: Intent()

    data object ClickBlockAvailabilityIntent: Intent()

    data object DismissBottomSheetDetailedInfoIntent: Intent()

    data class ClickItemRecommendedProductIntent(val productId: Long): Intent()

    /**
     * Holds the string exactly as passed, with no validation at this point.
     */
    data class ClickButtonFormIntent(val value: String): Intent()
}
