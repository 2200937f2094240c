/*
 * Compose UI for entering a code password to authenticate. CodePasswordAuthScreen gets its view
 * model from Koin and wraps the view model's state and emitter in a Builder. It routes each Effect
 * to a navigation callback, a keyboard action, a toast or an app restart, then renders Root. Root
 * draws an app bar with a close action and a crossfade between the code entry Content and a cover
 * picked by state.coverState: a progress indicator, a generic error with retry, or the
 * attempts-limit ErrorScreen. User actions go back only as Intent values through the emitter,
 * while the state alone decides what is drawn.
 */
package ru.garrorel.cc3.presentation.pin_code.code_password.auth

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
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
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import org.koin.androidx.compose.koinViewModel
import ru.garrorel.cc3.domain.base.entities.common.WalletId
import ru.garrorel.cc3.presentation.base.arch.Builder
import ru.garrorel.cc3.presentation.base.composables.compound.appbars.CoralRegularAppBar
import ru.garrorel.cc3.presentation.base.composables.screens.CoralCoverCrossfade
import ru.garrorel.cc3.presentation.base.composables.screens.CoralError
import ru.garrorel.cc3.presentation.base.composables.screens.CoralProgress
import ru.garrorel.cc3.presentation.base.composables.simple.CoralInputCode
import ru.garrorel.cc3.presentation.base.composables.simple.buttons.CoralButton
import ru.garrorel.cc3.presentation.base.composables.simple.buttons.CoralIcon
import ru.garrorel.cc3.presentation.base.extensions.animateShake
import ru.garrorel.cc3.presentation.base.extensions.showToast
import ru.garrorel.cc3.presentation.resources.R
import ru.garrorel.cc3.presentation.uikit.theme.CoralTheme

@Composable
fun CodePasswordAuthScreen(
    navigateFromAuth: (WalletId) -> Unit,
    navigateToReset: () -> Unit,
    navigateOutOfAuth: () -> Unit,
    restartApp: () -> Unit,
) {
    val viewModel = koinViewModel<CodePasswordAuthViewModel>()
    // The Builder holds the current context along with the state and emitter; its context is what
    // the toast effect later uses, so toasts do not need a separate LocalContext read.
    val builder = Builder<Intent, Effect, State>(LocalContext.current, viewModel.state, viewModel.emitter)
    // The handler is read when each effect arrives, so the one set below receives them.
    viewModel.handleEffects { builder.effectsHandler(it) }

    // Remembered so the same FocusRequester survives recomposition; this one instance is handed
    // through Root to CoralInputCode and is also the one ShowKeyboardEffect asks for focus on.
    val focusRequester = remember { FocusRequester() }
    // The controller can be null, so every hide and show below uses a safe call and is skipped
    // when no software keyboard controller is available.
    val keyboardController = LocalSoftwareKeyboardController.current
    builder.handleEffects { effect ->
        when (effect) {
            is Effect.NavigateFromAuthEffect -> navigateFromAuth(effect.walletId)
            is Effect.NavigateOutOfAuthEffect -> navigateOutOfAuth()
            is Effect.NavigateToResetEffect -> navigateToReset()
            is Effect.HideKeyboardEffect -> keyboardController?.hide()
            is Effect.ShowToastEffect -> builder.context.showToast(effect.text)
            is Effect.RestartAppEffect -> restartApp()
            is Effect.ShowKeyboardEffect -> {
                // Focus is requested before the keyboard is shown, so the code input is the
                // focused target when the keyboard opens.
                focusRequester.requestFocus()
                keyboardController?.show()
            }
        }
    }
    // Root receives the keyboard controller as well, because the attempts-limit cover hides the
    // keyboard itself.
    Root(builder.state, keyboardController, focusRequester, builder.emitter)
}

@Composable
fun Root(
    state: State,
    keyboardController: SoftwareKeyboardController?,
    focusRequester: FocusRequester,
    emitter: (Intent) -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        CoralRegularAppBar(
            title = stringResource(R.string.code_password_input_title),
            actions = {
                CoralIcon(
                    modifier = Modifier.padding(horizontal = CoralTheme.dimens.xs),
                    icon = R.drawable.ic_app_close_sm,
                    tint = CoralTheme.colors.contentForegroundColorNeutralPrimary,
                    onClick = { emitter(Intent.ClickActionCloseIntent) },
                )
            }
        )
        // Whether Content or a cover is shown depends only on state.coverState; Content keeps the
        // same focusRequester so keyboard effects reach the input.
        CoralCoverCrossfade(
            coverState = state.coverState,
            content = { Content(state, focusRequester, emitter) },
            cover = { cover ->
                when (cover) {
                    is State.CoverState.Loading -> CoralProgress()
                    is State.CoverState.ErrorDefault -> CoralError(
                        errorData = cover.errorData,
                        onRetry = { emitter(cover.retryIntent) }
                    )
                    is State.CoverState.ErrorAttemptsLimit -> ErrorScreen(
                        keyboardController = keyboardController,
                        onClick = { emitter(Intent.ClickButtonResetCodeIntent) }
                    )
                }
            }
        )
    }
}

@Composable
fun Content(
    state: State,
    focusRequester: FocusRequester,
    emitter: (Intent) -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(CoralTheme.colors.contentBackgroundColorDefaultSubtleNormal)
            .padding(CoralTheme.dimens.l),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The one isCodeErrorVisible flag switches both the title colour and its text, so the
        // error message and its highlight always appear together.
        val titleColor = if (state.isCodeErrorVisible) CoralTheme.colors.actionBackgroundColorPrimarySolidNormal
        else CoralTheme.colors.contentForegroundColorNeutralPrimary
        val titleId = if (state.isCodeErrorVisible) R.string.code_password_input_code_error
        else R.string.code_password_input_code_title
        Text(
            text = stringResource(id = titleId),
            color = titleColor,
            style = CoralTheme.typography.bodyLg,
        )
        Spacer(modifier = Modifier.height(CoralTheme.dimens.l))
        // Horizontal shake offset starting at 0; it is remembered so the animation value survives
        // recomposition and its current value is read below as a dp offset.
        val offetX = remember { Animatable(0f) }
        // Keyed on the flag, the effect restarts only when isCodeErrorVisible changes. For
        // example, false to true shakes once, but a second wrong code while the flag stays true
        // does not shake again unless the state first sets it back to false.
        LaunchedEffect(key1 = state.isCodeErrorVisible) {
            if(state.isCodeErrorVisible) offetX.animateShake()
        }
        // The field shows state.code, and each edit is only emitted as ChangeTextCodeIntent, so
        // what appears is whatever code the view model puts back into state.
        CoralInputCode(
            code = state.code,
            focusRequester = focusRequester,
            offsetX = offetX.value.dp,
            onValueChange = { emitter(Intent.ChangeTextCodeIntent(it)) },
            onDone = { emitter(Intent.ClickButtonEnterCodeIntent) },
        )
    }
}

@Composable
fun ErrorScreen(
    keyboardController: SoftwareKeyboardController?,
    onClick: () -> Unit) {
    // Runs on every composition of ErrorScreen rather than inside an effect, so the keyboard is
    // hidden whenever this cover is drawn or redrawn.
    keyboardController?.hide()
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = CoralTheme.dimens.l),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally) {
            // Image height is a fraction of the available space, taken from the theme's
            // transferAccount dimensions.
            Image(
                painter = painterResource(R.drawable.img_app_failure),
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxSize(CoralTheme.dimens.transferAccount.imageSizeFraction),
                contentDescription = null,
            )
            Spacer(modifier = Modifier.height(CoralTheme.dimens.l))
            Text(
                text = stringResource(id = R.string.code_password_input_code_error),
                textAlign = TextAlign.Center,
                color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
                style = CoralTheme.typography.bodyLg)
            Spacer(modifier = Modifier.height(CoralTheme.dimens.s))
            Text(
                text = stringResource(id = R.string.code_password_input_error_subtitle),
                textAlign = TextAlign.Center,
                color = CoralTheme.colors.contentForegroundColorNeutralSecondary,
                style = CoralTheme.typography.bodyMd)
        }
        // The button is a child of the Box, not the Column, so it is pinned to the bottom edge no
        // matter where the centred text sits.
        CoralButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(CoralTheme.dimens.l)
                .align(alignment = Alignment.BottomEnd),
            text = stringResource(id = R.string.code_password_input_reset_button),
            onClick = { onClick() },
        )
    }
}

/**
 * Preview of the code entry with a four-digit code and no error, using the default cover state and
 * an emitter that ignores intents.
 */
@Composable
private fun InputCodePreview() {
    val focusRequester = remember { FocusRequester() }
    val keyboardController = LocalSoftwareKeyboardController.current
    CoralTheme {
        Root(
            state = State(code = "1234", isCodeErrorVisible = false),
            keyboardController,
            focusRequester,
            emitter = {})
    }
}

/**
 * Preview of the attempts-limit cover; the code is still set, but the cover is drawn in place of
 * the input.
 */
@Composable
private fun ErrorAttemptsLimitPreview() {
    val focusRequester = remember { FocusRequester() }
    val keyboardController = LocalSoftwareKeyboardController.current
    CoralTheme {
        Root(
            state = State(
                code = "1234",
                isCodeErrorVisible = false,
                coverState = State.CoverState.ErrorAttemptsLimit
            ),
            keyboardController,
            focusRequester,
            emitter = {}
        )
    }
}
