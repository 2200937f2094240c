/*
 * Shows a developer menu that displays a notification token with a copy button, under an app bar
 * with a back action. DevMenuScreen gets its view model from Koin, wraps the view model's state
 * and emitter in a Builder, turns effects into navigation or clipboard actions, and passes state
 * and emitter down to Root. Root draws the app bar and uses CoralCoverCrossfade to switch between
 * a loading or error cover and Content. The back, retry and copy actions each emit an Intent, and
 * navigation and copying happen only when the view model answers with an Effect.
 */
package ru.garrorel.cc3.dev_menu.presentation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.foundation.layout.Spacer
import org.koin.compose.viewmodel.koinViewModel
import ru.garrorel.cc3.presentation.base.arch.Builder
import ru.garrorel.cc3.presentation.base.composables.compound.appbars.CoralRegularAppBar
import ru.garrorel.cc3.presentation.base.composables.screens.CoralCoverCrossfade
import ru.garrorel.cc3.presentation.base.composables.screens.CoralError
import ru.garrorel.cc3.presentation.base.composables.screens.CoralProgress
import ru.garrorel.cc3.presentation.base.composables.simple.buttons.ButtonSize
import ru.garrorel.cc3.presentation.base.composables.simple.buttons.CoralButton
import ru.garrorel.cc3.presentation.base.extensions.copyToClipboard
import ru.garrorel.cc3.presentation.base.utils.CoralLongPreview
import ru.garrorel.cc3.presentation.resources.R
import ru.garrorel.cc3.presentation.uikit.theme.CoralTheme

@Composable
fun DevMenuScreen(
    navigateBack: () -> Unit,
) {
    val context = LocalContext.current
    // koinViewModel resolves the view model through Koin for the current ViewModelStoreOwner, so
    // the same instance is returned across recompositions.
    val viewModel = koinViewModel<DevMenuViewModel>()
    // The Builder receiver supplies state, the emitter and effect handling to the whole block, and
    // Root reads state and emitter from it rather than from the view model.
    with(Builder<Intent, Effect, State>(context, viewModel.state, viewModel.emitter)) {
        // The view model's effects go to the builder's handler, read when each effect arrives;
        // the block below maps each Effect to its UI action.
        viewModel.handleEffects { effectsHandler(it) }
        handleEffects {
            // Back navigation is left to the caller's navigateBack lambda, and clipboard copying
            // uses the Android Context captured above.
            when (it) {
                is Effect.NavigateBackEffect -> navigateBack()
                is Effect.CopyToClipboardEffect -> context.copyToClipboard(it.text)
            }
        }
        Root(state = this.state, emitter = emitter)
    }
}

@Composable
fun Root(state: State, emitter: (Intent) -> Unit) =
    with(state) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
                .fillMaxSize()
                .statusBarsPadding(),
        ) {
            // App bar
            val title = stringResource(R.string.dev_menu_title)
            // The back arrow does not call navigateBack directly, because navigation happens only
            // if the view model replies with NavigateBackEffect.
            val onBack = { emitter(Intent.ClickBackAppBarIntent) }
            CoralRegularAppBar(title = title, onBackClick = onBack)

            // Main content
            CoralCoverCrossfade(
                coverState = coverState,
                content = { Content(state = state, emitter = emitter) },
                cover = {
                    when (it) {
                        is State.CoverState.Loading -> CoralProgress()
                        is State.CoverState.Error -> {
                            val errorData = it.errorData
                            // The retry intent is carried inside the error state, so each error
                            // decides which intent the retry button sends again.
                            val retry = { emitter(it.retryIntent) }
                            CoralError(errorData = errorData, onRetry = retry)
                        }
                    }
                },
            )
        }
    }

@Composable
private fun Content(state: State, emitter: (Intent) -> Unit) =
    with(state) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier.padding(horizontal = CoralTheme.dimens.l),
        ) {
            Spacer(modifier = Modifier.size(CoralTheme.dimens.m))

            // Notification token
            Text(
                text = NOTIFICATION_TOKEN_HEADER,
                color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
                maxLines = 1,
                style = CoralTheme.typography.headingXs,
            )
            Spacer(modifier = Modifier.size(CoralTheme.dimens.m))
            // The token is cut to two lines with an ellipsis, and what gets copied is the text
            // carried by CopyToClipboardEffect, not this displayed string.
            Text(
                text = notificationToken,
                color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = CoralTheme.typography.bodyMd,
            )
            Spacer(modifier = Modifier.size(CoralTheme.dimens.m))
            // A click only emits ClickButtonCopyIntent, and the clipboard write happens later in
            // the effect handler.
            CoralButton(
                text = NOTIFICATION_TOKEN_BUTTON,
                size = ButtonSize.Xxs,
                onClick = { emitter(Intent.ClickButtonCopyIntent) },
            )
        }
    }

/**
 * The header and button labels are fixed strings rather than string resources, unlike the app bar
 * title.
 */
const val NOTIFICATION_TOKEN_HEADER = "NotificationToken"
const val NOTIFICATION_TOKEN_BUTTON = "Скопировать"

@CoralLongPreview
@Composable
private fun Preview() {
    CoralTheme {
    }
}
