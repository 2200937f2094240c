/*
 * Shows the failure screen for code-password setup: an app bar with a close icon, a centred
 * failure image with a title and subtitle, a confirm button at the bottom, and handling of system
 * back. CodePasswordErrorScreen binds CodePasswordErrorViewModel through ViewModelScreen, maps
 * each of its two Effects to one of the caller's navigation callbacks, and passes its emitter to
 * Content. Content never navigates itself. Each user action (close icon, confirm button, system
 * back) becomes an Intent sent through that emitter.
 */
package ru.garrorel.cc3.presentation.pin_code.code_password.error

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
import androidx.compose.runtime.remember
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

/**
 * The image takes this fraction of the space offered to it.
 */
private const val IMAGE_SIZE_FRACTION_DEFAULT = 0.3f

@Composable
internal fun CodePasswordErrorScreen(
    navigateToCreateCode: () -> Unit,
    navigateOutOfError: () -> Unit,
) {
    ViewModelScreen(CodePasswordErrorViewModel::class) {
        // remember is keyed on both callbacks, so the same handler is kept across recompositions
        // and rebuilt only when the caller passes different lambdas.
        handleEffects(
            remember(navigateToCreateCode, navigateOutOfError) {
                { effect: Effect ->
                    when (effect) {
                        is Effect.NavigateToCreateCodeEffect -> navigateToCreateCode()
                        is Effect.NavigateOutOfErrorEffect -> navigateOutOfError()
                    }
                }
            }
        )

        Content(emitter = emitter)
    }
}

@Composable
private fun Content(emitter: (Intent) -> Unit) {
    // The app bar is drawn before the Box, so the Box and the app bar are separate siblings in
    // whatever layout ViewModelScreen provides.
    CoralRegularAppBar(title = stringResource(R.string.code_password_setup_title)) {
        CoralIcon(
            modifier = Modifier.padding(horizontal = CoralTheme.dimens.xs),
            icon = R.drawable.ic_app_close_sm,
            tint = CoralTheme.colors.contentForegroundColorNeutralPrimary,
            onClick = remember(emitter) { { emitter(Intent.ClickActionCloseIntent) } },
        )
    }

    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart,
    ) {
        Column(
            modifier = Modifier
                .padding(horizontal = CoralTheme.dimens.l)
                .align(Alignment.Center),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // fillMaxWidth comes first and fixes the width, so the 0.3 fraction from fillMaxSize
            // leaves the width full and limits only the height, to 30% of the height offered to
            // it.
            Image(
                painter = painterResource(id = R.drawable.img_app_failure),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxSize(IMAGE_SIZE_FRACTION_DEFAULT),
            )
            Spacer(modifier = Modifier.height(CoralTheme.dimens.l))

            Text(
                text = stringResource(R.string.code_password_setup_error_title),
                color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
                textAlign = TextAlign.Center,
                style = CoralTheme.typography.labelLg,
            )
            Spacer(modifier = Modifier.height(CoralTheme.dimens.s))

            Text(
                text = stringResource(R.string.code_password_setup_error_subtitle),
                color = CoralTheme.colors.contentForegroundColorNeutralSecondary,
                textAlign = TextAlign.Center,
                style = CoralTheme.typography.bodyMd,
            )
        }

        // fillMaxWidth makes the button span the Box, so BottomEnd only pins it to the bottom
        // edge, below the centred column.
        CoralButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(CoralTheme.dimens.l)
                .align(Alignment.BottomEnd),
            text = stringResource(R.string.code_password_setup_confirm_button),
            onClick = remember(emitter) { { emitter(Intent.ClickButtonConfirmIntent) } },
        )
    }

    // System back sends its own Intent, which stays distinct from the close icon's
    // ClickActionCloseIntent.
    BackHandler(onBack = remember(emitter) { { emitter(Intent.ClickBackIntent) } })
}

@Composable
@Preview
private fun Preview() {
    // The preview passes a no-op emitter, so no view model is created and taps do nothing.
    CoralTheme { Content { } }
}
