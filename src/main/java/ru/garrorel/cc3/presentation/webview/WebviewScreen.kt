/*
 * Shows a web page inside a screen with an app bar and connects it to a view model obtained from
 * Koin. The view model's state and emitter are wrapped in a Builder. Effects are sent through two
 * handlers: one built from the builder, and one that maps effects to the navigation callbacks or a
 * toast. Root draws the app bar, then crossfades between the page content and a loading or error
 * cover chosen by the state's coverState. User actions reach the view model only as Intent values
 * passed to the emitter.
 */
package ru.garrorel.cc3.presentation.webview

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewDynamicColors
import androidx.compose.ui.tooling.preview.PreviewLightDark
import org.koin.compose.viewmodel.koinViewModel
import ru.garrorel.cc3.presentation.base.arch.Builder
import ru.garrorel.cc3.presentation.base.composables.compound.appbars.CoralRegularAppBar
import ru.garrorel.cc3.presentation.base.composables.screens.CoralCoverCrossfade
import ru.garrorel.cc3.presentation.base.composables.screens.CoralError
import ru.garrorel.cc3.presentation.base.composables.screens.CoralProgress
import ru.garrorel.cc3.presentation.base.composables.screens.CoralWebView
import ru.garrorel.cc3.presentation.base.extensions.showToast
import ru.garrorel.cc3.presentation.uikit.theme.CoralTheme

@Composable
fun WebviewScreen(
    navigateBack: () -> Unit,
    restartApp: () -> Unit,
) {
    val context = LocalContext.current
    val viewModel: WebviewViewModel = koinViewModel()
    // Root and the toast branch both read from the builder, which holds the view model's state and
    // emitter together with the context.
    val builder = Builder<Intent, Effect, State>(context, viewModel.state, viewModel.emitter)

    // handle effect
    val effectsHandler = remember(builder) { { effect: Effect -> builder.effectsHandler(effect) } }
    viewModel.handleEffects(effectsHandler)

    // handle app effects
    val navigationHandler = remember(navigateBack, restartApp, builder) {
        { effect: Effect ->
            when (effect) {
                is Effect.NavigateBackEffect -> {
                    navigateBack()
                }

                is Effect.RestartAppEffect -> {
                    restartApp()
                }

                is Effect.ShowToastEffect -> {
                    builder.context.showToast(effect.text)
                }
            }
        }
    }
    builder.handleEffects(navigationHandler)

    // display state
    Root(state = builder.state, emitter = builder.emitter)
}

@Composable
fun Root(state: State, emitter: (Intent) -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .systemBarsPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        val title = state.title.asString()
        val onBackClick = remember(emitter) { { emitter(Intent.ClickBackAppBarIntent) } }
        CoralRegularAppBar(
            title = title,
            onBackClick = onBackClick.takeIf { state.isBackButtonVisible },
        )
        CoralCoverCrossfade(
            coverState = state.coverState,
            content = { Content(state, emitter) },
            cover = {
                when (it) {
                    is State.CoverState.Loading -> CoralProgress()
                    is State.CoverState.Error -> {
                        // The lambda is also keyed on the cover, so a new Error cover with a
                        // different retryIntent gets a fresh lambda.
                        val onRetry = remember(emitter, it) { { emitter(it.retryIntent) } }
                        CoralError(errorData = it.errorData, onRetry = onRetry)
                    }
                }
            }
        )
    }
}

@Composable
fun Content(state: State, emitter: (Intent) -> Unit) {
    // While webviewData is null, the content area draws nothing.
    state.webviewData?.let {
        val onDownload = remember(emitter) {
            { url: String, userAgent: String, fileName: String, mimeType: String ->
                emitter(Intent.ClickDownloadFileIntent(url, userAgent, fileName, mimeType))

            }
        }
        val onPageFinished = remember(emitter) { { emitter(Intent.WebviewPageFinished) } }
        CoralWebView(
            data = it,
            onDownloadFile = onDownload,
            onPageFinished = onPageFinished
        )
    }
}

@Composable
@Preview
@PreviewLightDark
@PreviewDynamicColors
private fun Preview() {
    CoralTheme {
        // Apart from a visible back button, the preview uses the default State, and its no-op
        // emitter drops every intent.
        Root(state = State(isBackButtonVisible = true), emitter = {})
    }
}
