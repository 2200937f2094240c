/*
 * Immutable notes-screen state: the shown notes, empty by default, and a nullable cover that
 * starts as Loading.
 */
package ru.garrorel.cc3.presentation.profile.contacts.notes

import ru.garrorel.cc3.presentation.base.composables.screens.ErrorData

data class State(
    val notes: List<NoteViewObject> = emptyList(),
    val coverState: CoverState? = CoverState.Loading
) {

    sealed interface CoverState {
        data object Loading : CoverState
        /**
         * The error cover pairs the error details with an Intent value.
         */
        data class Error(val errorData: ErrorData, val retryIntent: Intent) : CoverState
    }

    data class NoteViewObject(val id: Long = 0, val interaction: String = "", val createdAt: String = "")
}
