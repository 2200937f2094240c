/*
 * Builds the screen where the user enters a new PIN code. PinCodeCreateScreen ties the UI to
 * PinCodeCreateViewModel: effects from the view model become navigation callbacks or a toast, and
 * Root is drawn from the current state. Root adds an app bar with a close icon above Content.
 * Content focuses the code input and shows the keyboard once, then sends each text change, the
 * done action and system back upward as Intent values. No PIN value is stored in these
 * composables; the displayed code is read from state.code.
 */
package ru.garrorel.cc3.presentation.pin_code.pin_code.pin_setup.create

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
fun PinCodeCreateScreen(
    navigateToPrivacySecurity: () -> Unit,
    navigateToConfirm: (String) -> Unit
) {
    // Inside this block, handleEffects, state, emitter and context are used unqualified, so they
    // come from the ViewModelScreen block's scope.
    ViewModelScreen(PinCodeCreateViewModel::class) {
        // The when covers all three effect types; the confirm effect's text is passed on to
        // navigateToConfirm as its argument.
        handleEffects { effect ->
            when (effect) {
                is Effect.NavigateToPrivacySecurityEffect -> navigateToPrivacySecurity()
                is Effect.NavigateToConfirmEffect -> navigateToConfirm(effect.text)
                is Effect.ShowToastEffect -> context.showToast(effect.text)
            }
        }

        Root(
            state = state,
            emitter = emitter
        )
    }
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
        CoralRegularAppBar(
            title = stringResource(id = R.string.pin_code_setup_title),
            actions = {
                CoralIcon(
                    modifier = Modifier.padding(
                        horizontal = CoralTheme.dimens.xs
                    ),
                    icon = R.drawable.ic_app_close_sm,
                    tint = CoralTheme.colors.contentForegroundColorNeutralPrimary,
                    onClick = {
                        emitter(Intent.ClickActionCloseIntent)
                    }
                )
            }
        )

        Content(
            state = state,
            emitter = emitter
        )
    }
}

@Composable
private fun Content(
    state: State,
    emitter: (Intent) -> Unit
) {
    val keyboardController = LocalSoftwareKeyboardController.current
    // remember keeps one FocusRequester across recompositions, so the requester attached to
    // CoralInputCode is the same one focused below.
    val focusRequester = remember { FocusRequester() }

    // The Unit key runs this once when Content enters composition, not on every keystroke; show is
    // skipped if no keyboard controller is available.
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
            text = stringResource(id = R.string.pin_code_setup_create_code_title),
            color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
            textAlign = TextAlign.Center,
            style = CoralTheme.typography.bodyLg
        )

        Spacer(modifier = Modifier.height(CoralTheme.dimens.l))

        // The code comes from state on each recomposition, and edits go out as
        // ChangeTextCodeIntent rather than being kept locally.
        val code = state.code

        CoralInputCode(
            code = code,
            focusRequester = focusRequester,
            onValueChange = { value: String ->
                emitter(Intent.ChangeTextCodeIntent(text = value))
            },
            onDone = {
                emitter(Intent.ClickButtonEnterCodeIntent)
            }
        )
    }

    // System back is intercepted and sent as ClickBackIntent instead of leaving the screen
    // directly.
    BackHandler {
        emitter(Intent.ClickBackIntent)
    }
}

@Preview
@Composable
private fun Preview() {
    CoralTheme {

    }
}
