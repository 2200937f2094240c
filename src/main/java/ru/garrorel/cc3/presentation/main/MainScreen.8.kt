package ru.garrorel.cc3.presentation.main

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import ru.garrorel.cc3.presentation.base.utils.UiText
import ru.garrorel.cc3.presentation.resources.R
import ru.garrorel.cc3.presentation.uikit.theme.CoralTheme

/**
 * Emits the row and the account cards as sibling nodes with no wrapping layout, so the caller's
 * container decides how they stack.
 */
@Composable
fun Indicators(
    volumeIndicators: List<State.QuickActionsViewObject.VolumeIndicatorViewObject>,
    bonuses: UiText,
    transferPoints: UiText,
    isAmountMasked: Boolean,
) {
    LazyRow(
        contentPadding = PaddingValues(
            horizontal = CoralTheme.dimens.l,
        ),
        horizontalArrangement = Arrangement.spacedBy(CoralTheme.dimens.s),
    ) {
        // Keys must be unique across the list, since Compose throws when two indicators share a
        // nameId. A stable key also keeps each item's state with its indicator when the list
        // reorders.
        items(volumeIndicators, key = { it.nameId }) { item ->
            VolumeIndicatorItem(
                viewObject = item,
                isAmountMasked = isAmountMasked,
            )
        }
    }

    // Each card appears only when its text is non-empty, and the wallet card always comes before
    // the transfer card.
    if (bonuses.isNotEmpty()) {
        Box(
            modifier = Modifier.padding(
                start = CoralTheme.dimens.l,
                top = CoralTheme.dimens.m,
                end = CoralTheme.dimens.l,
            ),
        ) {
            AccountItem(
                isCoralWallet = true,
                isBalanceVisible = isAmountMasked,
                balance = bonuses.asString(),
                tooltipTitle = stringResource(id = R.string.main_wallet_help_tooltip_title),
                tooltipMessage = stringResource(id = R.string.main_wallet_help_tooltip_message),
            )
        }
    }
    if (transferPoints.isNotEmpty()) {
        Box(
            modifier = Modifier.padding(
                start = CoralTheme.dimens.l,
                top = CoralTheme.dimens.m,
                end = CoralTheme.dimens.l,
            ),
        ) {
            AccountItem(
                isCoralWallet = false,
                isBalanceVisible = isAmountMasked,
                balance = transferPoints.asString(),
                tooltipTitle = stringResource(id = R.string.main_transfer_help_tooltip_title),
                tooltipMessage = stringResource(id = R.string.main_transfer_help_tooltip_message),
            )
        }
    }
}
