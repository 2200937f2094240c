/*
 * Shows the PIN code setup prompt and sends its two user actions to a view model obtained from
 * Koin. PinCodeSetupScreen wraps the view model's state and emitter in a Builder, feeds the view
 * model's effects into that builder, and maps the two navigation effects onto the caller's
 * callbacks. Content holds no state and only emits intents, so the preview can render it with an
 * empty emitter.
 */
package ru.garrorel.cc3.presentation.pin_code.pin_code.pin_setup.setup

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
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import org.koin.compose.viewmodel.koinViewModel
import ru.garrorel.cc3.presentation.base.arch.Builder
import ru.garrorel.cc3.presentation.base.composables.compound.appbars.CoralRegularAppBar
import ru.garrorel.cc3.presentation.base.composables.simple.buttons.CoralButton
import ru.garrorel.cc3.presentation.base.composables.simple.buttons.CoralIcon
import ru.garrorel.cc3.presentation.uikit.theme.CoralTheme
import ru.garrorel.cc3.presentation.resources.R

/**
 * Used after fillMaxWidth, so the width stays at the full incoming width and only the height
 * becomes 0.3 of the maximum height.
 */
private const val IMAGE_SIZE_FRACTION_DEFAULT = 0.3F

@Composable
fun PinCodeSetupScreen(
    navigateBack: () -> Unit,
    navigateToCreate: () -> Unit,
) {
    with(koinViewModel<PinCodeSetupViewModel>()) {
        val builder = Builder<Intent, Effect, State>(LocalContext.current, state, emitter)

        // Forwards each effect from the view model into the builder's effectsHandler, remembered
        // per builder instance.
        handleEffects(remember(builder) { { builder.effectsHandler(it) } })

        // Keyed on both callbacks, so if the caller passes new lambdas the handler is rebuilt and
        // never calls stale ones.
        builder.handleEffects(
            remember(navigateBack, navigateToCreate) {
                { effect: Effect ->
                    when (effect) {
                        is Effect.NavigateBackEffect -> navigateBack()
                        is Effect.NavigateToCreateCodeEffect -> navigateToCreate()
                    }
                }
            }
        )

        // Content gets the builder's emitter, so every click intent goes through the builder.
        Content(builder.emitter)
    }
}

@Composable
internal fun Content(
    emitter: (Intent) -> Unit,
) {
    CoralRegularAppBar(
        title = stringResource(R.string.pin_code_setup_title),
        actions = {
            CoralIcon(
                icon = R.drawable.ic_app_close_sm,
                modifier = Modifier.padding(horizontal = CoralTheme.dimens.xs),
                tint = CoralTheme.colors.contentForegroundColorNeutralPrimary,
                onClick = remember(emitter) { { emitter(Intent.ClickActionCloseIntent) } }
            )
        }
    )

    // The Box default alignment is TopStart, but each child sets its own: the column is centred
    // and the button sits at the bottom, both inside the l padding.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(all = CoralTheme.dimens.l),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier.align(Alignment.Center),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = painterResource(R.drawable.img_code_successful),
                contentDescription = null,
                modifier = Modifier.fillMaxWidth().fillMaxSize(fraction = IMAGE_SIZE_FRACTION_DEFAULT)
            )

            Spacer(modifier = Modifier.height(CoralTheme.dimens.l))

            Text(
                text = stringResource(R.string.pin_code_setup_enable_subtitle),
                color = CoralTheme.colors.contentForegroundColorNeutralSecondary,
                textAlign = TextAlign.Center,
                style = CoralTheme.typography.bodyMd,
            )
        }

        // Drawn after the column, so in a Box it is layered on top of the column if they overlap.
        CoralButton(
            modifier = Modifier.fillMaxWidth().align(Alignment.BottomEnd),
            text = stringResource(R.string.pin_code_setup_enable_button),
            onClick = remember(emitter) { { emitter(Intent.ClickButtonAddPinCodeIntent) } }
        )
    }
}

@Preview
@Composable
private fun Preview() {
    CoralTheme {
        // The empty emitter makes both clicks do nothing in the preview.
        Content {}
    }
}
