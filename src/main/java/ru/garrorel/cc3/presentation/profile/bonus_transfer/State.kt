/*
 * Immutable state for a bonus transfer screen: available bonus, chosen currency, recipient,
 * balances, two input fields that each have their own text, supporting text and error flag, a
 * button flag, and a cover state. The defaults describe a screen that is still loading, because
 * coverState starts as Loading.
 */
package ru.garrorel.cc3.presentation.profile.bonus_transfer

import ru.garrorel.cc3.presentation.base.composables.screens.ErrorData
import ru.garrorel.cc3.presentation.base.utils.UiText

/**
 * The default balances list holds one placeholder entry with balance "0", so it is never empty
 * unless set.
 */
data class State(
    val availableBonus: Double = 0.0,
    val selectedCurrency: String = "",
    val recipient: BonusRecipientViewObject = BonusRecipientViewObject(
        id = "",
        name = "",
        avatar = "",
        avatarPlaceholder = ""
    ),
    val balances: List<BonusBalanceViewObject> = listOf(
        BonusBalanceViewObject(
            balance = "0",
            currencyCode = "",
            currencySymbol = ""
        )
    ),

    //member id
    val memberIdText: String = "",
    val memberIdSupportingText: UiText = UiText.EMPTY,
    val isMemberIdError: Boolean = false,

    //transfer bonus
    val transferBonusText: String = "",
    val transferBonusSupportingText: UiText = UiText.EMPTY,
    val isTransferBonusError: Boolean = false,

    val recipientIsVisible: Boolean = false,

    val isEnableButton: Boolean = false,

    val successText: UiText = UiText.EMPTY,
    val coverState: CoverState? = CoverState.Loading
) {
    data class BonusBalanceViewObject(
        val balance: String,
        val currencyCode: String,
        val currencySymbol: String
    )

    data class BonusRecipientViewObject(
        val id: String,
        val name: String,
        val avatar: String,
        val avatarPlaceholder: String
    )

    /**
     * coverState is nullable, so null is a value apart from all four variants.
     */
    sealed interface CoverState {
        data object Loading : CoverState
        data object SuccessScreen : CoverState
        /**
         * The error data is paired with an Intent value kept for retry.
         */
        data class ErrorDefault(
            val errorData: ErrorData,
            val retryIntent: Intent
        ) : CoverState
        /**
         * Carries only a text, unlike ErrorDefault.
         */
        data class ErrorBonusTransfer(
            val errorText: UiText
        ) : CoverState
    }
}
