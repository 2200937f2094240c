package ru.garrorel.cc3.presentation.authorization.registration.referral_user.step1

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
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
 * Stateless body: text, loading and button visibility all come from the caller, which keeps it
 * previewable.
 */
@Composable
private fun RegistrationReferralStep1Content(
    text: String,
    isButtonVisible: Boolean,
    isLoading: Boolean,
    textLength: Int,
    modifier: Modifier = Modifier,
    onValueChange: (String) -> Unit,
    onPasteClick: () -> Unit,
    onNextClick: () -> Unit,
    onClose: () -> Unit,
) {
    // The background comes before systemBarsPadding so the gray fill also paints behind the status
    // and navigation bars; swapping the two would leave those areas unfilled.
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(CoralTheme.colors.flowFillColorGray)
            .systemBarsPadding()
    ) {
        TopBar(
            onClose = onClose,
        )
        // This weighted spacer takes all free height, pinning the header, input and button to the
        // bottom of the screen.
        Spacer(
            modifier = Modifier
                .weight(1f)
        )
        Header()
        Input(
            text = text,
            textLength = textLength,
            onValueChange = onValueChange,
            onPasteClick = onPasteClick,
        )
        Button(
            isVisible = isButtonVisible,
            isLoading = isLoading,
            onNextClick = onNextClick,
        )
        // This grows to the keyboard height so the block above stays visible while typing.
        // systemBarsPadding on the parent already consumed the navigation-bar inset, so only the
        // extra keyboard height is added here.
        Spacer(
            modifier = Modifier
                .imePadding(),
        )
    }
}

@Composable
private fun TopBar(onClose: () -> Unit) {
    CoralRegularAppBar(
        actions = {
            CoralIcon(
                modifier = Modifier
                    .padding(horizontal = CoralTheme.dimens.xs),
                iconRes = R.drawable.ic_app_close_sm,
                tint = CoralTheme.colors.contentForegroundColorNeutralPrimary,
                onClick = onClose,
            )
        },
    )
}

@Composable
private fun Header() {
    Column(
        modifier = Modifier
            .padding(horizontal = CoralTheme.dimens.l)
            .padding(bottom = CoralTheme.dimens.s),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Centers are aligned, not baselines, so the two text styles line up by height.
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            Text(
                text = stringResource(R.string.registration_step1_header_start),
                style = CoralTheme.typography.headingMd,
                color = CoralTheme.colors.actionForegroundColorPrimaryNormal,
            )
            // The first part reuses the step-1 string; only this trailing part is specific to the
            // referral flow.
            Text(
                modifier = Modifier
                    .padding(start = CoralTheme.dimens.s),
                text = stringResource(R.string.registration_referral_header_end),
                style = CoralTheme.typography.bodyMd,
                color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
            )
        }
        Text(
            modifier = Modifier
                .padding(top = CoralTheme.dimens.xs),
            text = stringResource(R.string.registration_step1_title),
            style = CoralTheme.typography.headingXs,
            color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
        )
    }
}

@Preview
@Composable
private fun RegistrationReferralStep1ScreenPreview() {
    CoralTheme {
        RegistrationReferralStep1Content(
            text = "CubejA3dp",
            isLoading = false,
            isButtonVisible = true,
            textLength = 8,
            onValueChange = {},
            onPasteClick = {},
            onNextClick = {},
            onClose = {},
        )
    }
}
