/*
 * Immutable screen state for adding a transfer recipient, pairing the member ID and points inputs
 * with their supporting text and error flags.
 */
package ru.garrorel.cc3.presentation.profile.transfer.managing.add_recipient

import ru.garrorel.cc3.presentation.base.composables.screens.ErrorData
import ru.garrorel.cc3.presentation.base.utils.UiText

/**
 * Defaults describe an empty form: a placeholder recipient with blank fields and zero points,
 * hidden, with the button disabled and no cover.
 */
data class State(
    val recipient: TransferRecipientViewObject = TransferRecipientViewObject("", "", "", 0),
    val memberIdText: String = "",
    val memberIdSupportingText: UiText = UiText.EMPTY,
    val isMemberIdError: Boolean = false,
    val transferPointsText: String = "",
    val transferPointsSupportingText: UiText = UiText.EMPTY,
    val isTransferPointsError: Boolean = false,
    val recipientIsVisible: Boolean = false,
    val isEnableButton: Boolean = false,
    val coverState: CoverState? = null
) {

    /**
     * A null coverState means neither Loading nor Error applies.
     */
    sealed interface CoverState {
        data object Loading : CoverState
        data class Error(val errorData: ErrorData) : CoverState
    }

    data class TransferRecipientViewObject(
        val id: String,
        val name: String,
        val avatar: String,
        val points: Int
    )

}
