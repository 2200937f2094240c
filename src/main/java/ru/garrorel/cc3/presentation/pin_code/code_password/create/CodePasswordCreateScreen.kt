/*
 * Compose screen for entering a new code during code-password setup. It obtains its view model
 * through Koin, wraps the view model's state and intent emitter in a Builder, and turns each
 * effect into a toast or one of the two navigation callbacks. Root draws the app bar with a close
 * action above Content. Content focuses the code input and opens the keyboard once, then reports
 * typing, the done action and system back as intents.
 */
package ru.garrorel.cc3.presentation.pin_code.code_password.create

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
import ru.garrorel.cc3.presentation.base.composables.simple.CoralInputCode
import ru.garrorel.cc3.presentation.base.composables.simple.buttons.CoralIcon
import ru.garrorel.cc3.presentation.base.extensions.showToast
import ru.garrorel.cc3.presentation.resources.R as CC3R
import ru.garrorel.cc3.presentation.uikit.theme.CoralTheme

@Composable
fun CodePasswordCreateScreen(navigateOutOfCreate: () -> Unit, navigateToConfirm: (String) -> Unit) {
    val context = LocalContext.current
    val viewModel = koinViewModel<CodePasswordCreateViewModel>()
    val builder = Builder<Intent, Effect, State>(context, viewModel.state, viewModel.emitter)
    // Effects produced by the view model are handed to the builder's effects handler, and the
    // builder's handleEffects below reacts to them.
    with(viewModel) { handleEffects { builder.effectsHandler(it) } }
    with(builder) {
        // The when covers each of the three effect types. NavigateToConfirmEffect passes its text
        // on to navigateToConfirm.
        handleEffects { effect ->
            when (effect) {
                is Effect.ShowToastEffect -> builder.context.showToast(effect.text)
                is Effect.NavigateToConfirmEffect -> navigateToConfirm(effect.text)
                is Effect.NavigateOutOfCreateEffect -> navigateOutOfCreate()
            }
        }
    }
    Root(builder.state, builder.emitter)
}

/**
 * Root takes plain state and an emitter rather than the view model, so the preview can render it
 * with a default State and a no-op emitter.
 */
@Composable
fun Root(state: State, emitter: (Intent) -> Unit) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        CoralRegularAppBar(
            title = stringResource(id = CC3R.string.code_password_setup_title),
            actions = {
                CoralIcon(
                    modifier = Modifier.padding(horizontal = CoralTheme.dimens.xs),
                    tint = CoralTheme.colors.contentForegroundColorNeutralPrimary,
                    icon = CC3R.drawable.ic_app_close_sm,
                    onClick = { emitter(Intent.ClickActionCloseIntent) }
                )
            }
        )
        Content(state, emitter)
    }
}

@Composable
private fun Content(state: State, emitter: (Intent) -> Unit) {
    val keyboardController = LocalSoftwareKeyboardController.current
    val focusRequester = remember { FocusRequester() }
    // Keyed on Unit, this runs once when Content enters composition, not on every recomposition.
    // Focus is requested before the keyboard is shown; if no keyboard controller is available,
    // only focus is requested.
    LaunchedEffect(Unit) {
        focusRequester.requestFocus()
        keyboardController?.show()
    }
    with(state) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(CoralTheme.dimens.l),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = stringResource(id = CC3R.string.code_password_setup_create_code_title),
                color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
                textAlign = TextAlign.Center,
                style = CoralTheme.typography.bodyLg
            )
            Spacer(modifier = Modifier.height(CoralTheme.dimens.l))
            // The field displays state.code, so typed characters appear only after the view model
            // updates the state in response to ChangeTextCodeIntent.
            CoralInputCode(
                code = code,
                onValueChange = { emitter(Intent.ChangeTextCodeIntent(it)) },
                focusRequester = focusRequester,
                onDone = { emitter(Intent.ClickButtonEnterCodeIntent) }
            )
        }
    }
    // This replaces the default back behaviour, so system back only emits ClickBackIntent and
    // leaves the outcome to the view model.
    BackHandler { emitter(Intent.ClickBackIntent) }
}

@Preview
@Composable
private fun Preview() {
    CoralTheme {
        Root(State(), {})
    }
}
