package ru.garrorel.cc3.presentation.profile.transfer.managing.account

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import ru.garrorel.cc3.presentation.base.composables.compound.dialogs.CoralMessageDialog
import ru.garrorel.cc3.presentation.base.composables.compound.dialogs.DialogButton
import ru.garrorel.cc3.presentation.base.composables.simple.buttons.CoralButton
import ru.garrorel.cc3.presentation.base.utils.UiText
import ru.garrorel.cc3.presentation.resources.R
import ru.garrorel.cc3.presentation.uikit.theme.CoralTheme

/**
 * The index is carried into the removal intent so the handler knows which recipient to drop;
 * cancelling sends no index.
 */
@Composable
fun RemoveRecipientDialog(
    recipientIndex: Int,
    emitter: (Intent) -> Unit,
) {
    CoralMessageDialog(
        headerText = UiText(R.string.transfer_account_alert_dialog_title),
        bodyText = UiText(R.string.transfer_account_alert_dialog_body),
        primaryButton = DialogButton(
            text = UiText(R.string.transfer_account_alert_dialog_remove_button),
            onClick = { emitter(Intent.ClickButtonRemoveIntent(recipientIndex)) },
        ),
        secondaryButton = DialogButton(
            UiText(R.string.app_cancel),
            onClick = { emitter(Intent.DismissDialogRemoveIntent) },
        ),
    )
}

@Composable
fun ErrorScreen(
    emitter: (Intent) -> Unit,
    errorText: UiText,
) {
    // statusBarsPadding comes before background, so the background is not drawn behind the status
    // bar.
    Box(
        contentAlignment = Alignment.Center,
        modifier = Modifier
            .statusBarsPadding()
            .fillMaxSize()
            .background(CoralTheme.colors.contentBackgroundColorDefaultSubtleNormal),
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = CoralTheme.dimens.xxl),
        ) {
            // fillMaxWidth fixes the width first, so the fraction in fillMaxSize cannot shrink it
            // and only sets the height as a share of the space left.
            Image(
                painter = painterResource(R.drawable.img_app_failure),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxSize(CoralTheme.dimens.transferAccount.imageSizeFraction),
            )

            Spacer(modifier = Modifier.height(CoralTheme.dimens.l))

            Text(
                text = stringResource(R.string.transfer_account_error_title),
                textAlign = TextAlign.Center,
                color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
                style = CoralTheme.typography.labelLg,
            )

            Spacer(modifier = Modifier.height(CoralTheme.dimens.s))

            Text(
                text = errorText.asString(),
                textAlign = TextAlign.Center,
                color = CoralTheme.colors.contentForegroundColorNeutralSecondary,
                style = CoralTheme.typography.bodyMd,
            )
        }

        // The button sits in the Box rather than the Column, so it stays pinned to the bottom edge
        // whatever height the centred Column takes.
        CoralButton(
            text = stringResource(R.string.transfer_account_error_button),
            onClick = { emitter(Intent.ClickButtonBackErrorIntent) },
            modifier = Modifier
                .fillMaxWidth()
                .padding(CoralTheme.dimens.l)
                .align(Alignment.BottomEnd),
        )
    }
}
