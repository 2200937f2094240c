/*
 * Shows the confirmation screen after a PIN code is set up, bound to PinCodeSuccessViewModel
 * through ViewModelScreen. User actions flow one way: the close icon, the confirm button and the
 * system back gesture each send their own Intent through the emitter, and the screen never
 * navigates by itself. Navigation happens only when the view model answers with
 * NavigateToPrivacySecurityEffect, which handleEffects turns into the navigateToPrivacySecurity
 * callback.
 */
package ru.garrorel.cc3.presentation.pin_code.pin_code.pin_setup.success

import android.content.res.Configuration.UI_MODE_NIGHT_YES
import androidx.activity.compose.BackHandler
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
fun PinCodeSuccessScreen(
    navigateToPrivacySecurity: () -> Unit,
) = ViewModelScreen(PinCodeSuccessViewModel::class) {
    handleEffects { effect ->
        when (effect) {
            Effect.NavigateToPrivacySecurityEffect -> navigateToPrivacySecurity()
        }
    }
    Content(emitter)
}

/**
 * Reads no state from the view model and only reports clicks through emitter, so any lambda can
 * drive it.
 */
@Composable
internal fun Content(
    emitter: (Intent) -> Unit,
) {
    CoralRegularAppBar(
        title = stringResource(R.string.pin_code_setup_title),
        actions = {
            CoralIcon(
                modifier = Modifier.padding(horizontal = CoralTheme.dimens.xs),
                icon = R.drawable.ic_app_close_sm,
                tint = CoralTheme.colors.contentForegroundColorNeutralPrimary,
                onClick = { emitter(Intent.ClickActionCloseIntent) },
            )
        }
    )
    // Holds two independently aligned children: the text block is centred and the button is pinned
    // to the bottom. Because the button fills the width, the End part of BottomEnd has no visible
    // effect.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(CoralTheme.dimens.l),
        contentAlignment = Alignment.TopStart,
    ) {
        Column(
            modifier = Modifier.align(Alignment.Center),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // fillMaxWidth runs first and fixes the width to the full column width, so the later
            // fillMaxSize fraction only limits the height, to a share of the height still
            // available in the column.
            Image(
                painter = painterResource(R.drawable.img_code_successful),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxSize(IMAGE_SIZE_FRACTION_DEFAULT),
            )
            Spacer(modifier = Modifier.height(CoralTheme.dimens.l))
            Text(
                text = stringResource(R.string.pin_code_setup_confirm_title),
                color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
                style = CoralTheme.typography.labelLg,
                textAlign = TextAlign.Center
            )
            Spacer(modifier = Modifier.height(CoralTheme.dimens.s))
            Text(
                text = stringResource(R.string.pin_code_setup_confirm_subtitle),
                color = CoralTheme.colors.contentForegroundColorNeutralSecondary,
                style = CoralTheme.typography.bodyMd,
                textAlign = TextAlign.Center
            )
        }
        CoralButton(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.BottomEnd),
            text = stringResource(R.string.pin_code_setup_confirm_button),
            onClick = { emitter(Intent.ClickButtonConfirmIntent) }
        )
    }

    // Replaces the default system back behaviour with ClickBackIntent, so the view model decides
    // what back does on this screen.
    BackHandler { emitter(Intent.ClickBackIntent) }

}

@Preview(showSystemUi = true)
@Preview(showSystemUi = true, uiMode = UI_MODE_NIGHT_YES)
@Composable
private fun Preview() = CoralTheme {

}

/**
 * Image height as a share of the available column height: with 600dp available, the image box is
 * 180dp tall.
 */
private const val IMAGE_SIZE_FRACTION_DEFAULT = 0.3f
