/*
 * Screen state for managing a transfer: balance entries, the recipient list, bonus totals, dialog
 * visibility flags and an optional cover drawn over the content.
 */
package ru.garrorel.cc3.presentation.profile.transfer.managing.account

import ru.garrorel.cc3.presentation.base.composables.screens.ErrorData
import ru.garrorel.cc3.presentation.base.utils.UiText

/**
 * coverState starts as Loading, so the screen begins covered until it is replaced; the nullable
 * type also allows no cover at all.
 */
data class State(
    val balances: List<TransferBalanceViewObject> = emptyList(),
    val recipients: MutableList<TransferRecipientViewObject> = mutableListOf(),
    val recipientsIsNotEmpty: Boolean = false,
    val availableBonuses: Int = 0,
    val reservedBonuses: Int = 0,
    val date: String = "",
    val totalPoints: Int = 0,
    val confirmButtonIsVisible: Boolean = false,
    val helpDialogIsVisible: Boolean = false,
    val removeDialogIsVisible: Boolean = false,
    val successDialogIsVisible: Boolean = false,
    val recipientIndex: Int = 0,
    val coverState: CoverState? = CoverState.Loading
) {
    sealed interface CoverState {
        data object Loading : CoverState
        data class ErrorBonusTransfer(val errorText: UiText) : CoverState
        /**
         * Keeps the Intent to send again when the user retries.
         */
        data class ErrorDefault(val errorData: ErrorData, val retryIntent: Intent) : CoverState
    }

    /**
     * remainingDays falls back to 0 when a caller leaves it out.
     */
    data class TransferBalanceViewObject(
        val date: String,
        val monthResult: String,
        val availableBonuses: Int,
        val reservedBonuses: Int,
        val isChecked: Boolean,
        val warningIsVisible: Boolean,
        val remainingDays: Int = 0,
    )

    data class TransferRecipientViewObject(
        val id: String,
        val name: String,
        val avatar: String,
        val points: Int,
    )
}
