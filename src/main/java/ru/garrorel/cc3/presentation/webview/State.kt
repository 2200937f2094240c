/*
 * Immutable webview screen state; a new State starts with the Loading cover and no title or page
 * data.
 */
package ru.garrorel.cc3.presentation.webview

import ru.garrorel.cc3.presentation.base.composables.screens.ErrorData
import ru.garrorel.cc3.presentation.base.composables.screens.WebviewDataViewObject
import ru.garrorel.cc3.presentation.base.utils.UiText

data class State(
    val isBackButtonVisible: Boolean,
    val title: UiText = UiText.EMPTY,
    val webviewData: WebviewDataViewObject? = null,
    val coverState: CoverState? = CoverState.Loading
) {
    /**
     * Sealed, so a when over CoverState needs only the Loading and Error branches.
     */
    sealed interface CoverState {

        data object Loading : CoverState

        /**
         * Pairs the error data with the Intent kept for retrying.
         */
        data class Error(
            val errorData: ErrorData,
            val retryIntent: Intent,
        ) : CoverState

    }
}
