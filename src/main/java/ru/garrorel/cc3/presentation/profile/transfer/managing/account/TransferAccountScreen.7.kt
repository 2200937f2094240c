package ru.garrorel.cc3.presentation.profile.transfer.managing.account

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import ru.garrorel.cc3.presentation.base.composables.simple.buttons.CoralButton
import ru.garrorel.cc3.presentation.resources.R
import ru.garrorel.cc3.presentation.uikit.theme.CoralTheme

// Confirmation screen: success image, title and body texts, and the confirm button.
@Composable
fun SuccessScreen(totalPoints: Int, emitter: (Intent) -> Unit) {
    // statusBarsPadding comes before background, so the background is not drawn under the status
    // bar.
    Box(
        modifier = Modifier
            .statusBarsPadding()
            .fillMaxSize()
            .background(
                color = CoralTheme.colors.contentBackgroundColorDefaultSubtleNormal
            ),
        contentAlignment = Alignment.Center
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = CoralTheme.dimens.xxl),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // fillMaxWidth fixes the width first, so the fraction effectively sets only the height
            // as a share of the available height.
            Image(
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxSize(fraction = CoralTheme.dimens.transferAccount.imageSizeFraction),
                painter = painterResource(id = R.drawable.img_app_success),
                contentDescription = null,
            )

            Spacer(modifier = Modifier.height(CoralTheme.dimens.l))

            Text(
                text = stringResource(id = R.string.transfer_account_completed_title),
                style = CoralTheme.typography.labelLg,
                color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
                textAlign = TextAlign.Center
            )

            Spacer(modifier = Modifier.height(CoralTheme.dimens.s))

            // totalPoints is passed twice: the first picks the plural form (for example "1 point"
            // vs "5 points"), the second fills the number into the text.
            Text(
                text = pluralStringResource(
                    R.plurals.transfer_account_completed_body,
                    totalPoints,
                    totalPoints,
                ),
                style = CoralTheme.typography.bodyMd,
                color = CoralTheme.colors.contentForegroundColorNeutralSecondary,
                textAlign = TextAlign.Center
            )
        }

        // The button is a sibling of the Column, so it stays pinned to the bottom of the Box while
        // the Column stays centered; a tall Column can sit under it.
        CoralButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(all = CoralTheme.dimens.l)
                .align(Alignment.BottomEnd),
            text = stringResource(id = R.string.transfer_account_success_button),
        ) {
            emitter(Intent.ClickButtonConfirmSuccessIntent)
        }
    }
}
