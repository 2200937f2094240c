/*
 * Holds the screen state: the language rows, whether the accept button is enabled, and an optional
 * cover that starts as Loading, where null means no cover.
 */
package ru.garrorel.cc3.presentation.profile.profile_edit.communication_languages

import ru.garrorel.cc3.presentation.base.composables.screens.ErrorData

data class State(
    val languages: List<CommunicationLanguageViewObject> = emptyList(),
    val isAcceptButtonEnable: Boolean = false,
    val coverState: CoverState? = CoverState.Loading
) {

    sealed interface CoverState {
        data object Loading : CoverState
        /**
         * Pairs the error details with the intent to emit when the user retries.
         */
        data class Error(val errorData: ErrorData, val retryIntent: Intent) : CoverState
    }

    data class CommunicationLanguageViewObject(
        val id: String,
        val name: String,
        val isChecked: Boolean
    )
}
