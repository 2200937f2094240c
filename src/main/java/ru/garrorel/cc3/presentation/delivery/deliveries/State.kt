/*
 * Immutable state for the deliveries screen: the rows to show, whether the back button is visible,
 * a nullable global check flag, and an optional cover state that starts as Loading.
 */
package ru.garrorel.cc3.presentation.delivery.deliveries

import ru.garrorel.cc3.domain.base.entities.region.DeliveryId
import ru.garrorel.cc3.presentation.base.composables.screens.ErrorData

data class State(
    val deliveries: List<DeliveryViewObject> = emptyList(),
    val isBackButtonVisible: Boolean = false,
    val isGlobalChecked: Boolean? = false,
    val coverState: CoverState? = CoverState.Loading,
) {
    data class DeliveryViewObject(
        val id: DeliveryId,
        val name: String,
        val flag: Int,
    )

    sealed interface CoverState {
        data object Loading : CoverState
        /**
         * The error cover holds the intent to send again when a retry is requested.
         */
        data class Error(val errorData: ErrorData, val retryIntent: Intent): CoverState
    }
}
