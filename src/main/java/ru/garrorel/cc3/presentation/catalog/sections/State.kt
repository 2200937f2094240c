/*
 * Sections screen state: back-button visibility, the section view objects, and an optional cover
 * over the list.
 */
package ru.garrorel.cc3.presentation.catalog.sections

import ru.garrorel.cc3.presentation.base.composables.screens.ErrorData
import ru.garrorel.cc3.presentation.catalog.sections.viewobjects.SectionViewObject

data class State(
    val isBackButtonVisible: Boolean,
    val sections: List<SectionViewObject> = emptyList(),
    val coverState: CoverState? = CoverState.Loading,
) {
    sealed interface CoverState {
        data object Loading : CoverState

        /**
         * Error stores the Intent to send again when retry is pressed.
         */
        data class Error(
            val errorData: ErrorData,
            val retryIntent: Intent,
        ) : CoverState
    }
}
