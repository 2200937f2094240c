/*
 * Immutable screen state for one stored item: its id, name and link, plus nested states for an
 * error dialog, a download bottom sheet and an optional cover.
 */
package ru.garrorel.cc3.presentation.profile.file_storage.viewer

import ru.garrorel.cc3.presentation.base.composables.screens.ErrorData
import ru.garrorel.cc3.presentation.base.utils.UiText

/**
 * Every field has a default, so State() gives a hidden dialog, a hidden sheet at MENU and a null
 * coverState.
 */
data class State(
    val downloadBottomSheetState: DownloadBottomSheetState = DownloadBottomSheetState(),
    val errorDialogState: ErrorDialogState = ErrorDialogState(),
    val id: Long = 0,
    val name: String = "",
    val link: String = "",
    val coverState: CoverState? = null,
) {
    class ErrorDialogState(
        val isVisible: Boolean = false,
        val title: UiText = UiText.EMPTY,
        val message: UiText = UiText.EMPTY,
    )

    data class DownloadBottomSheetState(
        val isVisible: Boolean = false,
        val id: Long = 0,
        val name: String = "",
        val progressValue: Float = 0f,
        val progressTitle: UiText = UiText.EMPTY,
        val stage: DownloadBottomSheetStage = DownloadBottomSheetStage.MENU,
    ) {
        /**
         * Selects which content the sheet shows; progressValue and progressTitle accompany it.
         */
        enum class DownloadBottomSheetStage {
            MENU, LOADING, DONE
        }
    }

    sealed interface CoverState {
        /**
         * Keeps the Intent for a retry action next to the error it follows.
         */
        data class Error(
            val errorData: ErrorData,
            val retryIntent: Intent,
        ) : CoverState
    }
}
