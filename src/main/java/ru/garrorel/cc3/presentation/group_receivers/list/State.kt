/*
 * An immutable snapshot of the receivers screen, with a switch flag, a button flag and an optional
 * cover shown over the content.
 */
package ru.garrorel.cc3.presentation.group_receivers.list

import ru.garrorel.cc3.presentation.base.composables.screens.ErrorData

data class State(
    val receivers: List<ReceiverViewObject> = listOf(),
    val isSwitchEnabled: Boolean = false,
    val isButtonEnabled: Boolean = false,
    val coverState: CoverState? = CoverState.Loading,
) {

    sealed interface CoverState {

        data object Loading : CoverState

        /**
         * Holds the error together with the Intent kept for a retry.
         */
        data class Error(val errorData: ErrorData, val retryIntent: Intent) : CoverState

    }

    data class ReceiverViewObject(
        val id: Long,
        val name: String,
        val avatar: String,
        val avatarPlaceholder: String,
        val selectedIconRes: Int = 0,
    )

}
