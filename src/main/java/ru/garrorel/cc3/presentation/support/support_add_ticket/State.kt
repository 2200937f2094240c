/*
 * Immutable state of the add-ticket form; the defaults give an empty form with confirm disabled,
 * no body error and no cover.
 */
package ru.garrorel.cc3.presentation.support.support_add_ticket

import ru.garrorel.cc3.presentation.base.utils.UiText

data class State(
    val isConfirmButtonEnable: Boolean = false,
    val titleText: String = "",
    val bodyText: String = "",
    val filesIcons: List<Any> = listOf(),
    val bodySupportingText: UiText = UiText.EMPTY,
    val isBodyError: Boolean = false,
    val coverState: CoverState? = null
) {
    /**
     * A null coverState means nothing covers the screen, while Loading makes coverStateContent
     * draw CoralProgress.
     */
    sealed interface CoverState {
        data object Loading : CoverState
    }
}
