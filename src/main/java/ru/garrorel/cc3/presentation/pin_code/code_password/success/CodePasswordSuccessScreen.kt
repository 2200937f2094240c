/*
 * Shows the confirmation screen that follows a code password setup, and connects its view model to
 * navigation. The public screen hosts the view model through ViewModelScreen, sends each effect to
 * one of the two navigation callbacks, and draws Content with the view model's emitter. Content
 * never navigates by itself. The close icon, the confirm button and the system back gesture each
 * only emit an intent, and navigation happens when a matching effect comes back. The preview
 * renders the same Content with a printing emitter.
 */
package ru.garrorel.cc3.presentation.pin_code.code_password.success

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
import ru.garrorel.cc3.domain.base.entities.common.WalletId
import ru.garrorel.cc3.presentation.base.arch.ViewModelScreen
import ru.garrorel.cc3.presentation.base.composables.compound.appbars.CoralRegularAppBar
import ru.garrorel.cc3.presentation.base.composables.simple.buttons.CoralButton
import ru.garrorel.cc3.presentation.base.composables.simple.buttons.CoralIcon
import ru.garrorel.cc3.presentation.resources.R
import ru.garrorel.cc3.presentation.uikit.theme.CoralTheme

/**
 * The image takes this fraction of the height the column offers. Its width is already set to full
 * by the fillMaxWidth before it.
 */
private const val IMAGE_SIZE_FRACTION_DEFAULT = 0.3f

@Composable
fun CodePasswordSuccessScreen(
    navigateFromSuccess: (walletId: WalletId) -> Unit,
    navigateOutOfSuccess: () -> Unit
) {
    ViewModelScreen(CodePasswordSuccessViewModel::class) {
        // Each effect goes to exactly one callback. The wallet id from the effect is passed
        // straight to the caller's navigation.
        handleEffects { effect ->
            when (effect) {
                is Effect.NavigateFromSuccessEffect -> {
                    navigateFromSuccess(effect.walletId)
                }

                is Effect.NavigateOutOfSuccessEffect -> {
                    navigateOutOfSuccess()
                }
            }
        }
        Content(emitter)
    }
}

@Composable
private fun Content(
    emitter: (Intent) -> Unit
) {
    // The close action emits ClickActionCloseIntent, which is a different intent from the back
    // gesture's ClickBackIntent.
    CoralRegularAppBar(
        title = stringResource(R.string.code_password_setup_title),
        actions = {
            CoralIcon(
                modifier = Modifier
                    .padding(
                        horizontal = CoralTheme.dimens.xs
                    ),
                icon = R.drawable.ic_app_close_sm,
                tint = CoralTheme.colors.contentForegroundColorNeutralPrimary,
                onClick = {
                    emitter(Intent.ClickActionCloseIntent)
                }
            )
        }
    )

    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // The text block is centred in the box while the button below is aligned to the bottom.
        // The two are placed independently inside the same Box.
        Column(
            modifier = Modifier
                .padding(
                    horizontal = CoralTheme.dimens.l
                )
                .align(Alignment.Center),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // A null contentDescription marks the image as decorative, so accessibility services
            // skip it.
            Image(
                painter = painterResource(id = R.drawable.img_code_successful),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxSize(IMAGE_SIZE_FRACTION_DEFAULT)
            )

            Spacer(modifier = Modifier.height(CoralTheme.dimens.l))

            Text(
                text = stringResource(R.string.code_password_setup_confirm_title),
                color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
                textAlign = TextAlign.Center,
                style = CoralTheme.typography.labelLg
            )

            Spacer(modifier = Modifier.height(CoralTheme.dimens.s))

            Text(
                text = stringResource(R.string.code_password_setup_confirm_subtitle),
                color = CoralTheme.colors.contentForegroundColorNeutralSecondary,
                textAlign = TextAlign.Center,
                style = CoralTheme.typography.bodyMd
            )
        }

        // Because fillMaxWidth spans the whole width, BottomEnd only pins the button to the bottom
        // edge, with padding on every side.
        CoralButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(CoralTheme.dimens.l)
                .align(Alignment.BottomEnd),
            text = stringResource(R.string.code_password_setup_confirm_button),
            onClick = { emitter(Intent.ClickButtonConfirmIntent) }
        )
    }

    // The handler intercepts the system back press while this screen is composed. Back therefore
    // becomes an intent for the view model instead of popping the screen directly.
    BackHandler {
        emitter(Intent.ClickBackIntent)
    }
}

@Preview
@Composable
private fun Preview() {
    CoralTheme {
        // Intents are printed to standard output, so the preview runs without a view model.
        Content(::println)
    }
}
