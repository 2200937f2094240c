/*
 * Shows the step where the user types the PIN code again to confirm it, and turns the view model's
 * effects into navigation or a toast. PinCodeConfirmScreen gets a PinCodeConfirmViewModel through
 * ViewModelScreen, passes its state and emitter to Root, and routes each Effect to one of four
 * navigation callbacks. Root draws the app bar with a close icon above Content. Content turns
 * typing, the keyboard's done action and the system back press into Intents, while the input field
 * is fed from State.code.
 */
package ru.garrorel.cc3.presentation.pin_code.pin_code.pin_setup.confirm

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import ru.garrorel.cc3.presentation.base.arch.ViewModelScreen
import ru.garrorel.cc3.presentation.base.composables.compound.appbars.CoralRegularAppBar
import ru.garrorel.cc3.presentation.base.composables.simple.CoralInputCode
import ru.garrorel.cc3.presentation.base.composables.simple.buttons.CoralIcon
import ru.garrorel.cc3.presentation.base.extensions.showToast
import ru.garrorel.cc3.presentation.resources.R
import ru.garrorel.cc3.presentation.uikit.theme.CoralTheme

@Composable
fun PinCodeConfirmScreen(
    navigateToPrivacySecurity: () -> Unit,
    navigateToError: () -> Unit,
    navigateToSuccess: () -> Unit,
    navigateToBiometric: () -> Unit,
) {
    ViewModelScreen(PinCodeConfirmViewModel::class) {
        // Each navigation effect calls the matching callback; the toast effect passes its text to
        // the showToast extension on context.
        handleEffects { effect ->
            when (effect) {
                is Effect.NavigateToPrivacySecurityEffect -> navigateToPrivacySecurity.invoke()
                is Effect.NavigateToErrorEffect -> navigateToError.invoke()
                is Effect.NavigateToBiometricEffect -> navigateToBiometric.invoke()
                is Effect.NavigateToSuccessEffect -> navigateToSuccess.invoke()
                is Effect.ShowToastEffect -> context.showToast(
                    effect.text,
                )
            }
        }
        // Root takes plain state and an emitter rather than the view model, so it can be drawn
        // with any State and a lambda.
        Root(
            state = this.state,
            emitter = this.emitter,
        )
    }
}

@Composable
fun Root(
    state: State,
    emitter: (Intent) -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The close icon only emits ClickActionCloseIntent and leaves the response to the view
        // model.
        CoralRegularAppBar(
            title = stringResource(id = R.string.pin_code_setup_title),
            actions = {
                CoralIcon(
                    modifier = Modifier.padding(
                        horizontal = CoralTheme.dimens.xs,
                    ),
                    icon = R.drawable.ic_app_close_sm,
                    tint = CoralTheme.colors.contentForegroundColorNeutralPrimary,
                    onClick = {
                        emitter(
                            Intent.ClickActionCloseIntent,
                        )
                    },
                )
            },
        )
        Content(
            state = state,
            emitter = emitter,
        )
    }
}

@Composable
private fun Content(
    state: State,
    emitter: (Intent) -> Unit,
) {
    val keyboardController = LocalSoftwareKeyboardController.current
    // remember keeps one FocusRequester across recompositions, so the one attached to the input
    // field is the one the effect below focuses.
    val focusRequester = remember { FocusRequester() }

    // Keyed on Unit, this runs once when Content enters composition, not on every recomposition.
    // Focus is requested before the keyboard is shown. The show call is skipped when no keyboard
    // controller is available.
    LaunchedEffect(key1 = Unit) {
        focusRequester.requestFocus()
        keyboardController?.show()
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(CoralTheme.dimens.l),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(id = R.string.pin_code_setup_confirm_code_title),
            color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
            textAlign = TextAlign.Center,
            style = CoralTheme.typography.bodyLg,
        )
        Spacer(modifier = Modifier.height(CoralTheme.dimens.xxl))
        // Every edit goes out as ChangeTextCodeIntent, and the keyboard's done action goes out as
        // ClickButtonEnterCodeIntent.
        CoralInputCode(
            modifier = Modifier.padding(
                top = CoralTheme.dimens.l,
            ),
            code = state.code,
            focusRequester = focusRequester,
            onValueChange = { code ->
                emitter(
                    Intent.ChangeTextCodeIntent(code),
                )
            },
            onDone = {
                emitter(
                    Intent.ClickButtonEnterCodeIntent,
                )
            },
        )
    }

    // Intercepts the system back press, so the view model gets ClickBackIntent instead of the
    // default back handling.
    BackHandler { emitter(Intent.ClickBackIntent) }
}

@Preview(
    showBackground = true,
)
@Composable
private fun Preview() {
    CoralTheme {
        // The preview calls PinCodeConfirmScreen rather than Root, so it builds the view model
        // through ViewModelScreen; the empty lambdas make every navigation effect do nothing.
        PinCodeConfirmScreen(
            navigateToPrivacySecurity = {},
            navigateToError = {},
            navigateToSuccess = {},
            navigateToBiometric = {},
        )
    }
}
