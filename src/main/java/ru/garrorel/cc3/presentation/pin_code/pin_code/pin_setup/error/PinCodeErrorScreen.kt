/*
 * Shows the screen for a failed PIN setup: an app bar with a close icon, a centered failure image
 * with title and subtitle, and a full-width confirm button at the bottom. User actions from the
 * close icon, the confirm button and the system back press are sent as intents through the
 * emitter. Effects coming back are turned into the two navigation callbacks. Which intent leads to
 * which effect is left to PinCodeErrorViewModel.
 */
package ru.garrorel.cc3.presentation.pin_code.pin_code.pin_setup.error

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import ru.garrorel.cc3.presentation.base.arch.ViewModelScreen
import ru.garrorel.cc3.presentation.base.composables.compound.appbars.CoralRegularAppBar
import ru.garrorel.cc3.presentation.base.composables.simple.buttons.CoralButton
import ru.garrorel.cc3.presentation.base.composables.simple.buttons.CoralIcon
import ru.garrorel.cc3.presentation.resources.R
import ru.garrorel.cc3.presentation.uikit.theme.CoralTheme

@Composable
fun PinCodeErrorScreen(
    navigateToCreateCode: () -> Unit,
    navigateToPrivacySecurity: () -> Unit,
) {
    ViewModelScreen(viewModelClass = PinCodeErrorViewModel::class) {
        // Each of the two effect types calls its matching callback, so the navigation itself is
        // done by the caller.
        handleEffects { effect ->
            when (effect) {
                is Effect.NavigateToCreateCodeEffect -> navigateToCreateCode()
                is Effect.NavigateToPrivacySecurityEffect -> navigateToPrivacySecurity()
            }
        }
        // Content gets only the emitter, so it keeps no state and can be previewed without a view
        // model.
        Content(emitter)
    }
}

@Composable
internal fun Content(emitter: (Intent) -> Unit) {
    // The close icon only emits ClickActionCloseIntent, so what closing does depends on how the
    // view model handles it.
    CoralRegularAppBar(
        title = stringResource(R.string.pin_code_setup_title),
        actions = {
            CoralIcon(
                modifier = Modifier
                    .padding(horizontal = CoralTheme.dimens.xs),
                icon = R.drawable.ic_app_close_sm,
                tint = CoralTheme.colors.contentForegroundColorNeutralPrimary,
                onClick = { emitter(Intent.ClickActionCloseIntent) },
            )
        },
    )
    // The Column and the button share this padded Box, and each is aligned on its own. The button
    // is drawn last, so it sits on top if the text grows into it.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(CoralTheme.dimens.l),
        contentAlignment = Alignment.TopStart,
    ) {
        Column(
            modifier = Modifier.align(Alignment.Center),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // fillMaxWidth fixes the width first, so the later fillMaxSize(0.3f) in effect limits
            // only the height. For example, with 800px of height available, the image is 240px
            // tall and as wide as the Box.
            Image(
                painter = painterResource(R.drawable.img_app_failure),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxSize(IMAGE_SIZE_FRACTION_DEFAULT),
            )

            Spacer(modifier = Modifier.height(CoralTheme.dimens.l))

            Text(
                text = stringResource(R.string.pin_code_setup_error_title),
                color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
                textAlign = TextAlign.Center,
                style = CoralTheme.typography.labelLg,
            )

            Spacer(modifier = Modifier.height(CoralTheme.dimens.s))

            Text(
                text = stringResource(R.string.pin_code_setup_error_subtitle),
                color = CoralTheme.colors.contentForegroundColorNeutralSecondary,
                textAlign = TextAlign.Center,
                style = CoralTheme.typography.bodyMd,
            )
        }

        CoralButton(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.BottomEnd),
            text = stringResource(R.string.pin_code_setup_confirm_button),
            onClick = { emitter(Intent.ClickButtonConfirmIntent) },
        )
    }

    // While this screen is shown, the system back press emits ClickBackIntent instead of popping
    // the screen by default.
    BackHandler {
        emitter(Intent.ClickBackIntent)
    }
}

private const val IMAGE_SIZE_FRACTION_DEFAULT = 0.3f

@Preview
@Composable
private fun Preview() {
    CoralTheme {
        // The no-op emitter lets the layout render while ignoring all clicks.
        Content(emitter = {})
    }
}
