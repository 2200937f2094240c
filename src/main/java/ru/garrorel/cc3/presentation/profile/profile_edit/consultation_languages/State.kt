/*
 * Holds the immutable state of the consultation-language screen: a checkable list of languages, a
 * flag for the accept button, and an optional cover that starts as Loading.
 */
package ru.garrorel.cc3.presentation.profile.profile_edit.consultation_languages

import ru.garrorel.cc3.presentation.base.composables.screens.ErrorData

data class State(
    val languages: List<ConsultationLanguageViewObject> = listOf(),
    val isAcceptButtonEnable : Boolean = false,
    val coverState: CoverState? = CoverState.Loading
) {
    sealed interface CoverState {
        data object Loading : CoverState
        /**
         * Error carries the Intent to emit again when the user retries, so the cover leads back
         * into the screen's own intents.
         */
        data class Error(val errorData: ErrorData, val retryIntent: Intent) : CoverState
    }
    data class ConsultationLanguageViewObject(
        val id : String,
        val name : String,
        val isChecked : Boolean
    )
}
