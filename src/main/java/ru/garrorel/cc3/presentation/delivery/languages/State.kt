/*
 * Immutable screen state for picking a delivery language: the country shown, its selectable
 * languages, whether the button is enabled, and a cover over the content. A fresh state starts
 * with the Loading cover and no data.
 */
package ru.garrorel.cc3.presentation.delivery.languages

import ru.garrorel.cc3.domain.base.entities.region.DeliveryId
import ru.garrorel.cc3.presentation.base.composables.screens.ErrorData

data class State(
    val delivery: CountryViewObject? = null,
    val languages: List<LanguageViewObject> = emptyList(),
    val isButtonEnabled: Boolean = false,
    val coverState: CoverState? = CoverState.Loading,
) {
    data class CountryViewObject(
        val id: DeliveryId,
        val name: String,
        val flag: Int?,
    )

    data class LanguageViewObject(
        val id: String,
        val name: String,
        val isChecked: Boolean,
    )

    sealed interface CoverState {
        data object Loading : CoverState

        /**
         * The error cover keeps the intent to send again when the user retries.
         */
        data class Error(
            val errorData: ErrorData,
            val retryIntent: Intent,
        ) : CoverState
    }
}
