package ru.garrorel.cc3.presentation.profile.transfer.managing.account

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import ru.garrorel.cc3.presentation.base.composables.simple.dividers.CoralHorizontalDivider
import ru.garrorel.cc3.presentation.base.extensions.rippleClickable
import ru.garrorel.cc3.presentation.uikit.theme.CoralTheme

// Draws a single month row of the transfer account list: its balance text,
// an optional warning, a selection icon, and the recipients when the row is checked.
@Composable
fun MonthItem(
    transferBalanceViewObject: State.TransferBalanceViewObject,
    recipients: List<State.TransferRecipientViewObject>,
    emitter: (Intent) -> Unit,
    index: Int,
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .rippleClickable(shape = CoralTheme.shapes.rectangle) { emitter(Intent.MonthClicked(index)) },
        contentAlignment = Alignment.TopStart,
    ) {
        Row(modifier = Modifier.padding(CoralTheme.dimens.l), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
            Column(
                modifier = Modifier.weight(1f).align(Alignment.CenterVertically),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = stringResource(
                        ru.garrorel.cc3.presentation.resources.R.string.transfer_account_item_month,
                        transferBalanceViewObject.monthResult
                    ),
                    color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
                    style = CoralTheme.typography.bodyMd,
                )
                if (transferBalanceViewObject.warningIsVisible) {
                    // remainingDays is passed twice: first to choose the plural form, then as the
                    // number inserted into the text.
                    Text(
                        text = pluralStringResource(
                            ru.garrorel.cc3.presentation.resources.R.plurals.transfer_account_item_warning,
                            transferBalanceViewObject.remainingDays,
                            transferBalanceViewObject.remainingDays,
                        ),
                        color = CoralTheme.colors.contentForegroundColorWarningSecondary,
                        style = CoralTheme.typography.bodySm,
                    )
                }
            }
            Image(
                painter = painterResource(
                    if (transferBalanceViewObject.isChecked) {
                        ru.garrorel.cc3.presentation.resources.R.drawable.img_app_radio_checked_red
                    } else {
                        ru.garrorel.cc3.presentation.resources.R.drawable.img_app_radio_unchecked
                    }
                ),
                contentDescription = null,
                modifier = Modifier.size(CoralTheme.dimens.common.iconSize).align(Alignment.CenterVertically)
            )
        }
        // The divider is drawn over the Box's bottom edge rather than placed in the Row, so it
        // adds no height.
        CoralHorizontalDivider(modifier = Modifier.align(Alignment.BottomCenter))
    }

    // Recipients are emitted after the Box, not inside it, so they appear below the month's
    // divider and only under the checked month. They land in whatever layout the caller places
    // MonthItem in.
    if (transferBalanceViewObject.isChecked) {
        recipients.forEachIndexed { recipientsIndex, item ->
            RecipientItem(
                recipient = item,
                onDelete = { emitter(Intent.RecipientDeleteClicked(recipientsIndex)) },
            )
        }
    }
}

/**
 * A single recipient line with a delete button at the end. onDelete is called as given, with no
 * confirmation.
 */
@Composable
fun RecipientItem(
    recipient: State.TransferRecipientViewObject,
    onDelete: () -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = CoralTheme.dimens.l),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            stringResource(
                ru.garrorel.cc3.presentation.resources.R.string.transfer_account_recipient_format,
                recipient.idOrPhone,
                recipient.price,
            ),
            modifier = Modifier.weight(1f),
            color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
            style = CoralTheme.typography.bodyMd,
        )

        IconButtonWithCoralRipple(
            onClick = onDelete,
            imageResId = ru.garrorel.cc3.presentation.resources.R.drawable.ic_app_delete,
            contentDescription = null,
        )
    }
}
