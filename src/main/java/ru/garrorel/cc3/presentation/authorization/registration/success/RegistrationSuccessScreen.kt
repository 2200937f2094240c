/*
 * Shows the confirmation screen after registration: an image, a title, a subtitle built from the
 * user's email and a full-width button at the bottom. RegistrationSuccessScreen binds to
 * RegistrationSuccessViewModel through ViewModelScreen, whose block supplies the state and emitter
 * that it passes to the stateless Content. The button sends ClickButtonSuccessIntent through the
 * emitter, and the screen reacts to NavigateBackEffect by calling the caller's navigateBack.
 */
package ru.garrorel.cc3.presentation.authorization.registration.success

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import ru.garrorel.cc3.presentation.base.arch.ViewModelScreen
import ru.garrorel.cc3.presentation.base.composables.simple.buttons.CoralButton
import ru.garrorel.cc3.presentation.uikit.theme.CoralTheme
import ru.garrorel.cc3.presentation.resources.R

@Composable
fun RegistrationSuccessScreen(
    navigateBack: () -> Unit
) {
    ViewModelScreen(RegistrationSuccessViewModel::class) {
        // NavigateBackEffect is the only effect branch, so adding an Effect subtype requires a new
        // branch here.
        handleEffects { effect ->
            when (effect) {
                is Effect.NavigateBackEffect -> {
                    navigateBack()
                }
            }
        }

        Content(state, emitter)
    }
}

@Composable
fun Content(
    state: State,
    emitter: (Intent) -> Unit
) {
    // The theme padding is applied outside the system bar insets, so the insets are added inside
    // the fixed margin; the column and button share this box as layers.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(CoralTheme.dimens.l)
            .systemBarsPadding(),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier.align(Alignment.Center),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // fillMaxWidth fixes the width first, so the later fraction only shrinks the height:
            // with a fraction of 0.4 and 800dp of height, the image gets 320dp.
            Image(
                painter = painterResource(R.drawable.img_app_phone),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxSize(fraction = CoralTheme.dimens.registration.imageSizeFraction)
            )
            Text(
                modifier = Modifier.padding(
                    start = CoralTheme.dimens.xxl,
                    end = CoralTheme.dimens.xxl,
                    top = CoralTheme.dimens.m,
                    bottom = CoralTheme.dimens.s
                ),
                text = stringResource(R.string.registration_success_title),
                style = CoralTheme.typography.bodyLg,
                color = CoralTheme.colors.contentForegroundColorNeutralPrimary
            )
            Text(
                modifier = Modifier.padding(horizontal = CoralTheme.dimens.xxl),
                text = stringResource(R.string.registration_success_subtitle, state.email),
                textAlign = TextAlign.Center,
                style = CoralTheme.typography.bodyMd,
                color = CoralTheme.colors.contentForegroundColorNeutralSecondary
            )
        }

        // The button is placed after the column, so it is drawn above the column wherever the two
        // overlap.
        CoralButton(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth(),
            text = stringResource(id = R.string.registration_success_button),
            onClick = { emitter(Intent.ClickButtonSuccessIntent) }
        )
    }
}

@Composable
@Preview
private fun Preview() {
    CoralTheme {

    }
}
