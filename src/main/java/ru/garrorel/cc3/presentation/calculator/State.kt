/*
 * Immutable UI state for the calculator screen: the selected country and city, the list of
 * delivery options to display, and an optional cover that sits over the content while it is
 * loading or has failed.
 */
package ru.garrorel.cc3.presentation.calculator

import ru.garrorel.cc3.presentation.base.composables.compound.TextErrorState
import ru.garrorel.cc3.presentation.base.composables.screens.ErrorData
import ru.garrorel.cc3.presentation.base.utils.UiText
import ru.garrorel.cc3.presentation.resources.R

/**
 * With defaults, the country is empty, the city field shows the lowercased "choose city" resource
 * text, there are no options, and no cover.
 */
data class State(
    val country: UiText = UiText.EMPTY,
    val cityState: TextErrorState = TextErrorState(
        UiText(R.string.app_choose_city).modify { lowercase() }
    ),
    val deliveryOptions: List<DeliveryOptionViewObject> = listOf(),
    val coverState: CoverState? = null
) {

    // A null coverState means neither the loading nor the error cover applies.
    sealed interface CoverState {
        data object Loading : CoverState
        /**
         * retryIntent is the Intent to send again when the user retries.
         */
        data class Error(val errorData: ErrorData, val retryIntent: Intent) : CoverState
    }

    data class DeliveryOptionViewObject(
        val id: Int,
        val providerName: String,
        val deliveryType: UiText,
        val deliveryPricingStatus: DeliveryPricingStatus,
        val freeDeliveryThreshold: String,
        val isDayByDay: Boolean,
        val maxDeliveryDays: Int,
        val deliveryTime: UiText,
        val price: String,
        val currency: String
    ) {

        enum class DeliveryPricingStatus {
            THRESHOLD_NOT_SET,
            THRESHOLD_SET,
            PICKUP_ONLY
        }
    }
}
