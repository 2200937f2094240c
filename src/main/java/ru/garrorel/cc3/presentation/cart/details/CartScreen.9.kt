package ru.garrorel.cc3.presentation.cart.details

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import ru.garrorel.cc3.presentation.base.composables.simple.CoralSwitch
import ru.garrorel.cc3.presentation.base.composables.simple.dividers.CoralHorizontalDivider
import ru.garrorel.cc3.presentation.base.utils.UiText
import ru.garrorel.cc3.presentation.resources.R
import ru.garrorel.cc3.presentation.uikit.theme.CoralTheme

@Composable
fun ProductTransferSwitch(
    isVisible: Boolean,
    isTransfer: Boolean,
    onCheckedChange: (Boolean) -> Unit
) {
    // When isVisible turns false, the row animates out and then leaves composition. It is not just
    // hidden, so it takes no space while invisible.
    AnimatedVisibility(isVisible) {
        Row(
            modifier = Modifier.padding(vertical = CoralTheme.dimens.m),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The switch is controlled: it shows isTransfer and changes only when the caller
            // updates that value after onCheckedChange.
            CoralSwitch(
                checked = isTransfer,
                onCheckedChange = { onCheckedChange(it) }
            )
            // Only the switch reacts to taps. The label beside it is not clickable.
            Text(
                modifier = Modifier.padding(start = CoralTheme.dimens.m),
                text = stringResource(R.string.cart_transfer_title),
                style = CoralTheme.typography.bodyLg,
                color = CoralTheme.colors.contentForegroundColorNeutralPrimary
            )
        }
    }
}

// Cart totals: one row per summary value, separated by dividers, with the total amount last.
@Composable
fun SummaryBlock(summary: State.SummaryViewObject) {
    Column {
        // The quantity is passed twice, as in Android plural lookup: one value picks the plural
        // form, the other fills the number into the text.
        SummaryRow(
            title = UiText.Plurals(R.plurals.app_product_count, summary.quantity, summary.quantity),
            value = summary.amount
        )
        CoralHorizontalDivider()
        SummaryRow(
            title = UiText(R.string.cart_summary_discount),
            value = summary.discount,
            color = CoralTheme.colors.contentForegroundColorPositiveSecondary
        )
        CoralHorizontalDivider()
        SummaryRow(
            title = UiText(R.string.cart_summary_bonus_points),
            value = summary.bonusPoints,
            icon = R.drawable.ic_app_transfer_bonus
        )
        CoralHorizontalDivider()
        SummaryRow(
            title = UiText(R.string.cart_summary_transfer_bonus_points),
            value = summary.transferBonusPoints,
            icon = R.drawable.ic_app_transfer_bonus
        )
        CoralHorizontalDivider()
        SummaryRow(
            title = UiText(R.string.cart_summary_weight),
            value = summary.weight
        )
        CoralHorizontalDivider()
        // These spacers, with the one below, set the total apart from the rows above.
        Spacer(Modifier.height(CoralTheme.dimens.s))
        SummaryRow(
            title = UiText(R.string.cart_summary_total_amount),
            value = summary.totalAmount,
            style = CoralTheme.typography.labelLg
        )
        Spacer(Modifier.height(CoralTheme.dimens.s))
    }
}
