/*
 * Immutable state for editing a group of receivers, holding the lookup by typed id text with its
 * error and found receiver, the receiver list, button and dialog flags, and an optional cover.
 */
package ru.garrorel.cc3.presentation.group_receivers.edit

import ru.garrorel.cc3.presentation.base.composables.screens.ErrorData
import ru.garrorel.cc3.presentation.base.utils.UiText

data class State(
    val coralIdText: String = "",
    val findReceiverError: UiText = UiText.EMPTY,
    val isFindReceiverError: Boolean = false,
    val foundReceiver: ReceiverViewObject? = null,
    val receivers: List<ReceiverViewObject> = emptyList(),
    val isButtonEnabled: Boolean = false,
    val isDeleteDialogVisible: Boolean = false,
    val coverState: CoverState? = CoverState.Loading,
) {
    /**
     * The cover defaults to Loading, and because the property is nullable, null is a third
     * possible value.
     */
    sealed interface CoverState {
        data object Loading : CoverState
        data class Error(val errorData: ErrorData, val retryIntent: Intent) : CoverState
    }

    /**
     * One receiver's display data, used for both the found receiver and each list entry.
     */
    data class ReceiverViewObject(
        val id: Long,
        val name: UiText,
        val avatar: String,
        val avatarPlaceholder: String,
    )
}
