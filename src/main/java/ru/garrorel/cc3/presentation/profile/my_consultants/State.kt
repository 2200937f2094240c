/*
 * Immutable UI state for the consultants screen: the rows to show plus an optional cover drawn
 * over them.
 */
package ru.garrorel.cc3.presentation.profile.my_consultants

import ru.garrorel.cc3.presentation.base.composables.screens.ErrorData
import ru.garrorel.cc3.presentation.base.utils.UiText

data class State(
    val consultants: List<ConsultantViewObject> =
        emptyList(),
    val coverState: CoverState? = CoverState.Loading,
) {
    sealed interface CoverState {
        data object Loading : CoverState
        data class Error(
            val errorData: ErrorData,
            val retryIntent: Intent
        ) : CoverState
    }

    /**
     * This is a plain class rather than a data class, so two instances compare equal only if they
     * are the same object.
     */
    class ConsultantViewObject(
        val id: Long = 0L,
        val fullName: String = "",
        val avatar: String = "",
        val avatarPlaceholderText: String = "",
        val position: UiText = UiText.EMPTY,
        val phone: UiText = UiText.EMPTY,
        val email: UiText = UiText.EMPTY,
        val isTelegramEnable: Boolean = true,
        val isWhatsappEnable: Boolean = true,
        val isViberEnable: Boolean = true,
    )
}
