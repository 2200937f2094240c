/*
 * Shows the confirmation screen after a support ticket is sent. SupportTicketResultScreen ties
 * SupportTicketResultViewModel in through ViewModelScreen, turns its effects into calls to
 * navigateBack or toasts, and passes the state and intent emitter to Root for drawing. Root holds
 * no state of its own, so the preview can draw it with a fixed State and an empty emitter. In this
 * file, the screen is left only when a NavigateBackEffect arrives.
 */
package ru.garrorel.cc3.presentation.support.support_ticket_result

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import ru.garrorel.cc3.presentation.base.arch.ViewModelScreen
import ru.garrorel.cc3.presentation.base.composables.simple.buttons.CoralButton
import ru.garrorel.cc3.presentation.base.extensions.showToast
import ru.garrorel.cc3.presentation.resources.R
import ru.garrorel.cc3.presentation.uikit.theme.CoralTheme

@Composable
fun SupportTicketResultScreen(navigateBack: () -> Unit) {
    ViewModelScreen(SupportTicketResultViewModel::class) {
        // NavigateBackEffect goes to the caller's navigateBack, and ShowToastEffect shows its text
        // through the context that ViewModelScreen exposes.
        handleEffects { effect ->
            when (effect) {
                is Effect.NavigateBackEffect -> navigateBack()
                is Effect.ShowToastEffect -> context.showToast(effect.text)
            }
        }

        Root(state, emitter)
    }
}

@Composable
fun Root(state: State, emitter: (Intent) -> Unit) {
    // The Box keeps the column centred while the button is aligned apart from it at the bottom,
    // and statusBarsPadding keeps both below the status bar.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .statusBarsPadding(),
        contentAlignment = Alignment.Center,
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = CoralTheme.dimens.xxl),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // fillMaxWidth fixes the width first, so the later fraction mainly caps the height:
            // with 0.4, the image gets at most 40% of the available height.
            Image(
                painter = painterResource(R.drawable.img_app_phone),
                contentDescription = null,
                modifier = Modifier.fillMaxWidth().fillMaxSize(CoralTheme.dimens.supportTicketResult.imageSizeFraction),
            )

            Spacer(Modifier.height(CoralTheme.dimens.l))

            // state.name fills the argument slot of the format string.
            Text(
                text = stringResource(R.string.support_ticket_result_success, state.name),
                color = CoralTheme.colors.contentForegroundColorNeutralSecondary,
                textAlign = TextAlign.Center,
                style = CoralTheme.typography.bodyMd,
            )
        }

        // A click only emits ClickButtonConfirmIntent and leaves the response to the view model.
        CoralButton(
            modifier = Modifier.align(Alignment.BottomCenter).fillMaxWidth().padding(all = CoralTheme.dimens.l),
            text = stringResource(R.string.app_ok),
            onClick = { emitter(Intent.ClickButtonConfirmIntent) },
        )
    }
}

@Preview
@Composable
private fun Preview() {
    val state = State(
        name = "Анна",
    )
    CoralTheme {
        // The empty trailing lambda is the emitter, so clicks do nothing in the preview.
        Root(state = state) {}
    }
}
