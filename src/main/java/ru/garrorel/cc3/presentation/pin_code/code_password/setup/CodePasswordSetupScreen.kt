/*
 * Shows the screen that offers to enable a PIN code. ViewModelScreen ties the screen to
 * CodePasswordSetupViewModel and, inside its block, supplies both handleEffects and emitter. User
 * taps in Content become Intents sent through emitter. Effects arriving in handleEffects are
 * turned into the two navigation callbacks passed in by the caller.
 */
package ru.garrorel.cc3.presentation.pin_code.code_password.setup

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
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
fun CodePasswordSetupScreen(
    navigateOutOfSetup: () -> Unit,
    navigateToCreate: () -> Unit,
) {
    ViewModelScreen(viewModelClass = CodePasswordSetupViewModel::class) {
        handleEffects {
            // The when covers both Effect subtypes, and each one maps to exactly one navigation
            // callback.
            when (it) {
                is Effect.NavigateOutOfSetupEffect -> navigateOutOfSetup()
                is Effect.NavigateToCreateCodeEffect -> navigateToCreate()
            }
        }
        // Content receives only the emitter and holds no state of its own, so the preview can
        // render it without a view model.
        Content(emitter)
    }
}

@Composable
fun Content(
    emitter: (Intent) -> Unit
) {
    // The close icon does not navigate by itself. It only emits ClickActionCloseIntent, and any
    // navigation comes back later as an Effect.
    CoralRegularAppBar(stringResource(R.string.code_password_setup_title)) {
        CoralIcon(
            modifier = Modifier.padding(horizontal = CoralTheme.dimens.xs),
            icon = R.drawable.ic_app_close_sm,
            tint = CoralTheme.colors.contentForegroundColorNeutralPrimary,
            onClick = { emitter(Intent.ClickActionCloseIntent) }
        )
    }
    // The Box fills the screen so that its two children can be aligned on their own: the column is
    // centred and the button is pinned to the bottom.
    Box(
        modifier = Modifier
            .fillMaxSize()
    ) {
        Column(
            modifier = Modifier
                .padding(horizontal = CoralTheme.dimens.l)
                .align(Alignment.Center),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Applying fillMaxSize with IMAGE_SIZE_FRACTION_DEFAULT keeps the image to a fraction
            // of the available space. For example, a 1000 px tall area leaves it about 300 px.
            Image(
                painter = painterResource(id = R.drawable.img_code_successful),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxSize(IMAGE_SIZE_FRACTION_DEFAULT),
            )
            Spacer(modifier = Modifier.height(CoralTheme.dimens.l))
            Text(
                text = stringResource(id = R.string.code_password_setup_enable_title),
                textAlign = TextAlign.Center,
                style = CoralTheme.typography.labelLg,
                color = CoralTheme.colors.contentForegroundColorNeutralPrimary
            )
            Spacer(modifier = Modifier.height(CoralTheme.dimens.s))
            Text(
                text = stringResource(id = R.string.code_password_setup_enable_subtitle),
                textAlign = TextAlign.Center,
                style = CoralTheme.typography.bodyMd,
                color = CoralTheme.colors.contentForegroundColorNeutralSecondary
            )
        }
        // Because of fillMaxWidth, BottomEnd alignment places the button along the bottom edge.
        // The padding is applied after the width, so it insets the button from each side.
        CoralButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(CoralTheme.dimens.l)
                .align(Alignment.BottomEnd),
            text = stringResource(id = R.string.code_password_setup_enable_button),
            onClick = { emitter(Intent.ClickButtonAddPinCodeIntent) }
        )
    }
}

@Preview
@Composable
private fun Preview() {
    CoralTheme {
        // A no-op emitter means clicks in the preview do nothing.
        Content(emitter = {})
    }
}

/**
 * The value 0.3f means 30% of the available size.
 */
private const val IMAGE_SIZE_FRACTION_DEFAULT = 0.3f
