package ru.garrorel.cc3.presentation.profile.transfer.managing.account

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import ru.garrorel.cc3.presentation.base.composables.compound.appbars.CoralRegularAppBar
import ru.garrorel.cc3.presentation.base.composables.simple.buttons.CoralIcon
import ru.garrorel.cc3.presentation.resources.R
import ru.garrorel.cc3.presentation.uikit.theme.CoralTheme

/**
 * HelpScreen holds no state of its own. Closing happens only through onClickClose, so the caller
 * decides when the screen goes away.
 */
@Composable
fun HelpScreen(
    onClickClose: () -> Unit,
) {
    // statusBarsPadding comes before background, so the background starts below the status bar and
    // the inset strip shows whatever lies behind. Moving it after background would paint under the
    // status bar too.
    Column(
        modifier = Modifier
            .statusBarsPadding()
            .fillMaxSize()
            .background(color = CoralTheme.colors.contentBackgroundColorDefaultSolidNormal),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The app bar has no title, only the close action.
        CoralRegularAppBar(
            actionBlocks = {
                CoralIcon(
                    modifier = Modifier.padding(horizontal = CoralTheme.dimens.xs),
                    iconRes = R.drawable.ic_app_close_sm,
                    tint = CoralTheme.colors.actionForegroundColorNeutralNormal,
                    onClick = onClickClose,
                )
            },
        )
        // Headings take padding on all sides while body texts take horizontal padding only. The
        // vertical gaps between sections therefore come from the headings' padding, so changing it
        // shifts the whole layout.
        Text(
            modifier = Modifier.padding(all = CoralTheme.dimens.l),
            text = stringResource(id = R.string.transfer_account_dialog_title_deadlines),
            color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
            style = CoralTheme.typography.headingXxs,
        )
        Text(
            modifier = Modifier.padding(horizontal = CoralTheme.dimens.l),
            text = stringResource(id = R.string.transfer_account_dialog_body_deadlines),
            color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
            style = CoralTheme.typography.bodyMd,
        )
        Text(
            modifier = Modifier.padding(all = CoralTheme.dimens.l),
            text = stringResource(id = R.string.transfer_account_dialog_subtitle_recipient),
            color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
            style = CoralTheme.typography.labelLg,
        )
        Text(
            modifier = Modifier.padding(horizontal = CoralTheme.dimens.l),
            text = stringResource(id = R.string.transfer_account_dialog_body_recipient),
            color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
            style = CoralTheme.typography.bodyMd,
        )
        // This note is the only body text with vertical padding (s). That keeps it slightly apart
        // from the recipient body above it, before the rules heading adds its own gap.
        Text(
            modifier = Modifier.padding(
                horizontal = CoralTheme.dimens.l,
                vertical = CoralTheme.dimens.s,
            ),
            text = stringResource(id = R.string.transfer_account_dialog_note_recipient),
            color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
            style = CoralTheme.typography.bodySm,
        )
        Text(
            modifier = Modifier.padding(all = CoralTheme.dimens.l),
            text = stringResource(id = R.string.transfer_account_dialog_subtitle_rules),
            color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
            style = CoralTheme.typography.labelLg,
        )
        Text(
            modifier = Modifier.padding(horizontal = CoralTheme.dimens.l),
            text = stringResource(id = R.string.transfer_account_dialog_body_rules),
            color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
            style = CoralTheme.typography.bodyMd,
        )
    }
}

@Preview
@Composable
private fun Preview() {
    // One balance is enabled and selected, the other disabled with a nonzero minimum, so both
    // looks can be seen. selectedBalanceIndex = 0 matches the first one.
    val states = listOf(
        State.TransferBalanceViewObject(
            id = "2405",
            periodName = "май",
            availableMiles = 100,
            minimumMiles = 0,
            isTransferEnabled = true,
            isSelected = true,
            position = 3,
        ),
        State.TransferBalanceViewObject(
            id = "2406",
            periodName = "июнь",
            availableMiles = 200,
            minimumMiles = 50,
            isTransferEnabled = false,
            isSelected = false,
            position = 0,
        ),
    )
    val recipients = listOf(
        State.TransferRecipientViewObject(
            id = "7863412",
            name = "Соколова Е.",
            status = "",
            miles = 50,
        ),
        State.TransferRecipientViewObject(
            id = "2401321",
            name = "Морозов Д.",
            status = "",
            miles = 70,
        ),
    )
    // isLoading is true here, so what the preview shows depends on how Root handles loading.
    val state = State(
        balances = states,
        recipients = recipients,
        isLoading = true,
        selectedBalanceIndex = 0,
        isTransferInProgress = false,
        isHelpVisible = false,
        errorMessage = null,
    )
    CoralTheme {
        Root(
            state = state,
            emitter = {},
        )
    }
}

@Preview
@Composable
private fun HelpScreenPreview() {
    // HelpScreen reads CoralTheme colors, dimens and typography, so it has to be wrapped in
    // CoralTheme.
    CoralTheme {
        HelpScreen(
            onClickClose = {},
        )
    }
}
