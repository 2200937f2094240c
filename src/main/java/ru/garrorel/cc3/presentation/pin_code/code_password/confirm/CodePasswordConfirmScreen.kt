/*
 * Builds the screen for confirming a code password. It takes its view model from Koin and wraps
 * the view model's state and emitter in a Builder. Effects are routed to the navigation callbacks
 * or to a toast. Root draws an app bar with a close action and crossfades between the code entry
 * content and a loading or error cover. Content focuses the code field and opens the keyboard when
 * it first appears, and sends each text change and the completion as intents.
 */
package ru.garrorel.cc3.presentation.pin_code.code_password.confirm

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import org.koin.compose.viewmodel.koinViewModel
import ru.garrorel.cc3.presentation.base.arch.Builder
import ru.garrorel.cc3.presentation.base.composables.compound.appbars.CoralRegularAppBar
import ru.garrorel.cc3.presentation.base.composables.screens.CoralCoverCrossfade
import ru.garrorel.cc3.presentation.base.composables.screens.CoralError
import ru.garrorel.cc3.presentation.base.composables.screens.CoralProgress
import ru.garrorel.cc3.presentation.base.composables.simple.CoralInputCode
import ru.garrorel.cc3.presentation.base.composables.simple.buttons.CoralIcon
import ru.garrorel.cc3.presentation.base.extensions.showToast
import ru.garrorel.cc3.presentation.resources.R as CC3
import ru.garrorel.cc3.presentation.uikit.theme.CoralTheme

@Composable
fun CodePasswordConfirmScreen(
    navigateOutOfConfirm: () -> Unit,
    navigateToError: () -> Unit,
    navigateToSuccess: () -> Unit,
    restartApp: () -> Unit,
) {
    val viewModel = koinViewModel<CodePasswordConfirmViewModel>()
    val context = LocalContext.current
    // The Builder is typed with this screen's Intent, Effect and State and is built from the view
    // model's state and emitter. Root reads state and sends intents through the builder, not
    // through the view model directly.
    val builder = Builder<Intent, Effect, State>(context, viewModel.state, viewModel.emitter)

    // Effects from the view model are handed to builder.effectsHandler, and the when block below
    // decides what each Effect does.
    viewModel.handleEffects { builder.effectsHandler(it) }

    // Four effects call exactly one of the navigation callbacks. ShowToastEffect shows its own
    // text through the context.
    builder.handleEffects { effect ->
        when (effect) {

            is Effect.NavigateOutOfConfirmEffect -> navigateOutOfConfirm()
            is Effect.ShowToastEffect -> context.showToast(effect.text)
            is Effect.NavigateToErrorEffect -> navigateToError()
            is Effect.NavigateToSuccessEffect -> navigateToSuccess()
            is Effect.RestartAppEffect -> restartApp()

        }
    }

    Root(builder.state, builder.emitter)
}

@Composable
fun Root(
    state: State,
    emitter: (Intent) -> Unit
) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The only app bar action is the close icon, which emits ClickActionCloseIntent and leaves
        // any exit to the view model's resulting effect.
        CoralRegularAppBar(
            title = stringResource(CC3.string.code_password_setup_title),
            actions = {
                CoralIcon(
                    modifier = Modifier.padding(horizontal = CoralTheme.dimens.xs),
                    icon = CC3.drawable.ic_app_close_sm,
                    tint = CoralTheme.colors.contentForegroundColorNeutralPrimary,
                    onClick = { emitter(Intent.ClickActionCloseIntent) }
                )
            }
        )
        // The entry content is passed as content, and the trailing lambda draws whichever cover
        // state.coverState holds. Loading shows a progress indicator, and Error shows the error
        // data.
        CoralCoverCrossfade(
            coverState = state.coverState,
            content = { Content(state, emitter) },
        ) { cover ->
            when (cover) {
                is State.CoverState.Loading -> CoralProgress()

                is State.CoverState.Error -> {
                    // Retry emits the intent stored in the Error cover itself, so whatever
                    // produced the error decides what is repeated.
                    CoralError(
                        errorData = cover.errorData,
                        onRetry = { emitter(cover.retryIntent) },
                    )
                }
            }
        }
    }
}

@Composable
private fun Content(
    state: State,
    emitter: (Intent) -> Unit
) {
    val keyboardController = LocalSoftwareKeyboardController.current
    // remember keeps one FocusRequester across recompositions, so the effect below and
    // CoralInputCode refer to the same requester.
    val focusRequester = remember { FocusRequester() }

    // Keyed on Unit, this runs once each time Content enters composition, not on every
    // recomposition. If no keyboard controller is available, only focus is requested.
    LaunchedEffect(Unit) {
        focusRequester.requestFocus()
        keyboardController?.show()
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(CoralTheme.dimens.l),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(CC3.string.code_password_setup_confirm_code_title),
            color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
            textAlign = TextAlign.Center,
            style = CoralTheme.typography.bodyLg,
        )

        Spacer(modifier = Modifier.height(CoralTheme.dimens.l))

        // Every change reports the whole entered text, and completion sends an intent with no
        // payload.
        CoralInputCode(
            code = state.code,
            focusRequester = focusRequester,
            onValueChange = { text -> emitter(Intent.ChangeTextCodeIntent(text)) },
            onDone = { emitter(Intent.ClickButtonEnterCodeIntent) }
        )
    }

    //disabling back
    BackHandler(enabled = false) { emitter(Intent.ClickBackIntent) }
}

@Preview(showBackground = true)
@Composable
private fun Preview() {
    // The preview renders an empty CoralTheme and shows none of this screen's content.
    CoralTheme {
    }
}
