/*
 * Immutable screen state that holds bonus balances, lists of operations grouped under string keys,
 * one single operation, a bottom-sheet flag and a cover state that starts as Loading.
 */
package ru.garrorel.cc3.presentation.profile.bonus_account

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import ru.garrorel.cc3.presentation.base.composables.screens.ErrorData
import ru.garrorel.cc3.presentation.uikit.theme.CoralTheme

data class State(
    val bottomSheetIsActive: Boolean = false,
    val operations: Map<String, List<BonusOperationViewObject>> = emptyMap(),
    val balances: List<BonusBalanceViewObject> = emptyList(),
    val operation: BonusOperationViewObject = BonusOperationViewObject(),
    val coverState: CoverState? = CoverState.Loading,
) {
    /**
     * A cover is either Loading or an Error that carries the Intent to send again on retry;
     * coverState may also be null.
     */
    interface CoverState {
        data object Loading : CoverState
        data class Error(
            val errorData: ErrorData,
            val retryIntent: Intent
        ) : CoverState
    }

    data class BonusBalanceViewObject(
        val amount: String,
        val currency: String,
    )

    /**
     * Every field has a default, so BonusOperationViewObject() is the empty value for
     * State.operation. bonusColor is a composable lambda, so the CoralTheme color is only read
     * when the lambda is invoked inside composition.
     */
    data class BonusOperationViewObject(
        val date: String = "",
        val month: String = "",
        val type: String = "",
        val currency: String = "",
        val amount: String = "",
        val category: Int = 0,
        val comment: String = "",
        val bonusColor: @Composable () -> Color = { CoralTheme.colors.contentForegroundColorPositiveSecondary },
    )
}
