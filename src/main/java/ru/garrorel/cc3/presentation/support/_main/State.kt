/*
 * Holds the support screen's contact strings and work schedule, all empty by default, plus a
 * nullable cover state that starts as Loading.
 */
package ru.garrorel.cc3.presentation.support._main

import ru.garrorel.cc3.presentation.base.composables.screens.ErrorData

data class State(
    val email: String = "",
    val primaryHotline: String = "",
    val secondaryHotline: String = "",
    val mobilePhone: String = "",
    val telegram: String = "",
    val telegramBot: String = "",
    val whatsApp: String = "",
    val workSchedule: String = "",
    val coverState: CoverState? = CoverState.Loading
) {
    sealed interface CoverState {

        data object Loading : CoverState

        /**
         * The retry action is kept as one of this screen's own Intent values, so retrying can be
         * sent like any other intent.
         */
        data class Error(val errorData: ErrorData, val retryIntent: Intent) : CoverState
    }
}
