/*
 * Describes what the offices list screen shows: the mapped offices and an optional loading or
 * error cover.
 */
package ru.garrorel.cc3.presentation.catalog.offices_availability.list

import ru.garrorel.cc3.domain.base.entities.catalog.Availability
import ru.garrorel.cc3.presentation.base.composables.screens.ErrorData
import ru.garrorel.cc3.presentation.base.utils.UiText

/**
 * The offices shown (already filtered by the search text) and the cover over them; a null
 * coverState shows the list.
 */
data class State(
    val offices: List<OfficeViewObject> = emptyList(),
    val coverState: CoverState? = CoverState.Loading,
) {
    /**
     * Defaults give an empty list under the Loading cover, so a fresh state shows loading.
     */
    sealed interface CoverState {
        data object Loading : CoverState

        /**
         * The retry intent travels with the error.
         */
        data class Error(val errorData: ErrorData, val retryIntent: Intent) : CoverState
    }

    /**
     * A display-ready office: name is UiText and address a plain string.
     */
    data class OfficeViewObject(
        val id: Long,
        val name: UiText,
        val availability: Availability,
        val address: String,
    )
}
