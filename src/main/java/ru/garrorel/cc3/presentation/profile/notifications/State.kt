/*
 * Holds an immutable snapshot of the notifications screen: the notification list, bottom sheet
 * contents, dialog and action button flags, and an optional cover layer. With the defaults, the
 * screen starts under the loading cover with everything else hidden and empty.
 */
package ru.garrorel.cc3.presentation.profile.notifications

import ru.garrorel.cc3.presentation.base.composables.screens.ErrorData

data class State(
    val notifications: List<NotificationViewObject> = emptyList(),
    val notificationBottomSheetState: NotificationBottomSheetState = NotificationBottomSheetState(),
    val isConfirmDialogVisible: Boolean = false,
    val isActionButtonVisible: Boolean = false,
    val coverState: CoverState? = CoverState.Loading,
){

    data class NotificationViewObject(
        val title: String,
        val body: String,
        val createdAt: String,
        val isRead: Boolean,
    )

    data class NotificationBottomSheetState(
        val isVisible: Boolean = false,
        val title: String = "",
        val message: String = "",
    )

    /**
     * The cover is nullable, and each of its variants is a separate object or data class.
     */
    sealed interface CoverState {

        data object Loading: CoverState

        data class ErrorDialog(val errorData: ErrorData): CoverState

        /**
         * Unlike ErrorDialog, this variant also stores an Intent alongside the error data.
         */
        data class ErrorFullScreen(
            val errorData: ErrorData, val retryIntent: Intent,
        ): CoverState
    }

}
