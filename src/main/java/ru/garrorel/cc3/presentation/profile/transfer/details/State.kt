/*
 * Immutable screen state for transfer details: orders grouped under string keys, branch balances,
 * the search query and hint, tab index and an optional cover. The all-default instance is an empty
 * initial state, with the orders button active and the first tab selected.
 */
package ru.garrorel.cc3.presentation.profile.transfer.details

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import ru.garrorel.cc3.presentation.base.composables.screens.ErrorData
import ru.garrorel.cc3.presentation.resources.R
import ru.garrorel.cc3.presentation.uikit.theme.CoralTheme

data class State(
    val ordersByDate: Map<String, List<TransferOrderViewObject>> = emptyMap(),
    val branches: List<TransferBranchViewObject> = emptyList(),
    val query: String = "",
    @StringRes
    val searchHintId: Int = R.string.transfer_details_search_order,
    val ordersListIsEmpty: Boolean = false,
    val ordersButtonIsActive: Boolean = true,
    val selectedTabIndex: Int = 0,
    val coverState: CoverState? = null
) {
    /**
     * A null coverState means no cover; Error bundles the error data with the Intent stored for a
     * retry.
     */
    sealed interface CoverState {
        data object Loading : CoverState

        data class Error(
            val errorData: ErrorData,
            val retryIntent: Intent
        ) : CoverState
    }

    data class TransferBranchViewObject(
        val branchId: Int,
        val branchCityName: String,
        val balance: String,
        val balanceColor: @Composable () -> Color = { CoralTheme.colors.actionBackgroundColorPositiveNormal }
    )

    data class TransferOrderViewObject(
        val branchId: Int,
        val branchCityName: String,
        val orderNumber: Int,
        val date: String,
        val orderType: Int,
        val pointsResult: String,
        val clientId: Int,
        val clientSurname: String,
        val clientName: String,
        val clientResult: String,
        val clientIsVisible: Boolean,
        val pointsColor: @Composable () -> Color = { CoralTheme.colors.actionBackgroundColorPositiveNormal }
    )
}
