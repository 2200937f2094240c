/*
 * Screen state, with the token empty and the cover Loading by default; a null cover means no cover
 * is shown.
 */
package ru.garrorel.cc3.dev_menu.presentation

import ru.garrorel.cc3.presentation.base.composables.screens.ErrorData

data class State(
    val notificationToken: String = "",
    val coverState: CoverState? = CoverState.Loading,
) {

    sealed interface CoverState {

        data object Loading : CoverState

        /**
         * An error cover carries the intent to send again on retry.
         */
        data class Error(
            val errorData: ErrorData,
            val retryIntent: Intent,
        ) : CoverState
    }
}
