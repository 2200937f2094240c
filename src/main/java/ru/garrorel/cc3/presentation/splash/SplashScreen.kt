/*
 * Shows the app's splash screen. It reads the deep link the activity was launched with and passes
 * it to a Koin-provided SplashViewModel. Inside a Builder made from the view model's state and
 * emitter, the builder's effect handler is handed to the view model, and a second handler turns
 * each navigation Effect into one of the five navigation callbacks. Root then draws the state's
 * cover: a logo with a dots indicator while loading, or an error view whose retry sends that
 * error's retryIntent back through the emitter.
 */
package ru.garrorel.cc3.presentation.splash

import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf
import ru.garrorel.cc3.presentation.base.arch.Builder
import ru.garrorel.cc3.presentation.base.composables.screens.CoralCoverCrossfade
import ru.garrorel.cc3.presentation.base.composables.screens.CoralError
import ru.garrorel.cc3.presentation.resources.R
import ru.garrorel.cc3.presentation.uikit.theme.CoralTheme

private val LOGO_WIDTH = 200.dp
private val INDICATOR_BOTTOM_PADDING = 36.dp

@Composable
fun SplashScreen(
    navigateToCountries: () -> Unit,
    navigateToMain: () -> Unit,
    navigateToOnboarding: () -> Unit,
    navigateToAuthorization: () -> Unit,
    navigateToPinCodeAuth: () -> Unit,
) {
    val activity = LocalActivity.current
    // Deep link the activity was launched with, if any
    val deeplink = activity?.intent?.data?.toString()
    val context = LocalContext.current

    // The deep link is a Koin parameter, so it is null when there is no activity or the launch
    // intent carries no data.
    val viewModel = koinViewModel<SplashViewModel>(parameters = { parametersOf(deeplink) })

    with(
        Builder<Intent, Effect, State>(
            context,
            viewModel.state,
            viewModel.emitter,
        ),
    ) {
        // Keying remember on the builder keeps one lambda instance across recompositions for as
        // long as the same builder is received.
        val effectsHandler = remember(this) { { effect: Effect -> this.effectsHandler(effect) } }
        viewModel.handleEffects(effectsHandler)

        // Keyed on all five callbacks, so passing any new callback rebuilds the mapping and avoids
        // calling a stale one.
        val effectHandler =
            remember(
                navigateToCountries,
                navigateToMain,
                navigateToOnboarding,
                navigateToAuthorization,
                navigateToPinCodeAuth,
            ) {
                { effect: Effect ->
                    when (effect) {
                        is Effect.NavigateToCountriesEffect -> navigateToCountries()
                        is Effect.NavigateToMainEffect -> navigateToMain()
                        is Effect.NavigateToOnboardingEffect -> navigateToOnboarding()
                        is Effect.NavigateToAuthorizationEffect -> navigateToAuthorization()
                        is Effect.NavigateToPinCodeAuthEffect -> navigateToPinCodeAuth()
                    }
                }
            }
        handleEffects(effectHandler)
        Root(state, emitter)
    }
}

@Composable
internal fun Root(state: State, emitter: (Intent) -> Unit) {
    // Content is empty, so everything on screen comes from the cover lambda chosen by coverState.
    CoralCoverCrossfade(
        coverState = state.coverState,
        content = {},
    ) { coverState ->
        when (coverState) {
            is State.CoverState.Loading -> Loading()
            is State.CoverState.Error -> {
                Box(Modifier.navigationBarsPadding(), contentAlignment = Alignment.TopStart) {
                    CoralError(
                        errorData = coverState.errorData,
                        onRetry = remember(emitter, coverState) { { emitter(coverState.retryIntent) } },
                    )
                }
            }
        }
    }
}

@Composable
private fun Loading() {
    Box(
        Modifier
            .fillMaxSize()
            .background(CoralTheme.colors.splashBackground),
    ) {
        // The logo is fixed at LOGO_WIDTH (200dp) and centred; Crop fills that width and clips any
        // overflow instead of letterboxing.
        Image(
            painter = painterResource(id = R.drawable.img_app_logo),
            contentDescription = null,
            modifier =
                Modifier
                    .align(Alignment.Center)
                    .width(LOGO_WIDTH),
            contentScale = ContentScale.Crop,
        )
        // navigationBarsPadding is applied before the bottom padding, so the indicator sits 36dp
        // above the navigation bar rather than 36dp from the screen edge.
        DotsProgressIndicator(
            Modifier
                .navigationBarsPadding()
                .padding(bottom = INDICATOR_BOTTOM_PADDING)
                .align(Alignment.BottomCenter),
        )
    }
}

@Preview(device = "id:pixel_7")
@Composable
private fun Preview() {
    CoralTheme {
    }
}
