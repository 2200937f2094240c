/*
 * Shows the screen where the user enters a code to recover their code password, and sends the code
 * or a resend request back to a view model as intents. CodePasswordRecoveryScreen gets the view
 * model from Koin and wraps its state and emitter in a Builder. It turns navigation, toast and
 * restart effects into the caller's callbacks. Root draws the app bar and switches between the
 * input content and a loading or error cover. Content and CodeInputField hold the input state: a
 * hidden text field takes the digits, and a row of PinCell boxes draws one digit each.
 */
package ru.garrorel.cc3.presentation.pin_code.code_password.recovery

import androidx.activity.compose.BackHandler
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt
import org.koin.compose.viewmodel.koinViewModel
import ru.garrorel.cc3.presentation.base.arch.Builder
import ru.garrorel.cc3.presentation.base.composables.compound.appbars.CoralRegularAppBar
import ru.garrorel.cc3.presentation.base.composables.screens.CoralCoverCrossfade
import ru.garrorel.cc3.presentation.base.composables.screens.CoralError
import ru.garrorel.cc3.presentation.base.composables.screens.CoralProgress
import ru.garrorel.cc3.presentation.base.composables.simple.buttons.CoralButton
import ru.garrorel.cc3.presentation.base.composables.simple.buttons.CoralIcon
import ru.garrorel.cc3.presentation.base.extensions.animateShake
import ru.garrorel.cc3.presentation.base.extensions.showToast
import ru.garrorel.cc3.presentation.base.extensions.toAnnotated
import ru.garrorel.cc3.presentation.base.utils.Annotation
import ru.garrorel.cc3.presentation.resources.R
import ru.garrorel.cc3.presentation.uikit.theme.CoralTheme

@Composable
fun CodePasswordRecoveryScreen(
    navigateOutOfRecovery: () -> Unit,
    navigateToCreate: () -> Unit,
    restartApp: () -> Unit,
) {
    val context = LocalContext.current
    // The view model's lifetime and scope follow koinViewModel's defaults, so the screen itself
    // does not hold on to state across recompositions.
    val viewModel = koinViewModel<CodePasswordRecoveryViewModel>()

    val builder = Builder<Intent, Effect, State>(
        context = context,
        state = viewModel.state,
        emitter = viewModel.emitter,
    )

    // The view model is handed a lambda that passes each effect it receives to
    // builder.effectsHandler. The `when` block below is what maps those effects to the screen's
    // callbacks.
    viewModel.handleEffects { builder.effectsHandler(it) }
    // The `when` has a branch for each Effect type the screen reacts to, and each branch only
    // calls out. Navigation and app restart are left to the callers that were passed in; toasts
    // use the context the Builder holds.
    builder.handleEffects {
        when (it) {
            is Effect.NavigateOutOfRecoveryEffect -> navigateOutOfRecovery()
            is Effect.NavigateToCreateEffect -> navigateToCreate()
            is Effect.ShowToastEffect -> builder.context.showToast(it.text)
            is Effect.RestartAppEffect -> restartApp()
        }
    }

    // Root takes only a State and an emitter, so it can be driven without a view model, as the
    // preview does.
    Root(state = builder.state, emitter = builder.emitter)
}

@Composable
fun Root(state: State, emitter: (Intent) -> Unit) {

    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The close action sends ClickActionCloseIntent. Any navigation that follows comes back
        // later as an effect, not from this lambda.
        CoralRegularAppBar(
            title = stringResource(id = R.string.code_password_setup_title),
            actions = {
                CoralIcon(
                    modifier = Modifier.padding(horizontal = CoralTheme.dimens.xs),
                    icon = R.drawable.ic_app_close_sm,
                    tint = CoralTheme.colors.contentForegroundColorNeutralPrimary,
                    onClick = {
                        emitter(Intent.ClickActionCloseIntent)
                    }
                )
            }
        )

        // When coverState is Loading the cover shows a progress indicator. When it is Error,
        // retrying re-emits the intent stored in that error state, so whatever failed is what gets
        // repeated.
        CoralCoverCrossfade(
            coverState = state.coverState,
            content = {
                Content(
                    state = state,
                    emitter = emitter
                )
            },
            cover = { coverState ->
                when (coverState) {
                    is State.CoverState.Loading -> CoralProgress()
                    is State.CoverState.Error -> CoralError(
                        errorData = coverState.errorData,
                        onRetry = {
                            emitter(coverState.retryIntent)
                        }
                    )
                }
            }
        )
    }
}

@Composable
private fun Content(state: State, emitter: (Intent) -> Unit) {
    val keyboardController = LocalSoftwareKeyboardController.current
    val focusRequester = remember { FocusRequester() }

    // The Unit key makes this run once when Content enters composition. It runs after the focus
    // requester has been attached by the modifiers in CodeInputField, so the input is focused and
    // the keyboard opens without a tap.
    LaunchedEffect(Unit) {
        focusRequester.requestFocus()
        keyboardController?.show()
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(CoralTheme.dimens.l)
            .imePadding(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The recovery title is formatted with the user's email. toAnnotated then receives
        // EMAIL_TAG paired with a span in the primary action color.
        val title = stringResource(R.string.code_password_setup_recovery_title, state.email)
            .toAnnotated(
                EMAIL_TAG to Annotation.Style(
                    SpanStyle(
                        color = CoralTheme.colors.actionForegroundColorPrimaryNormal
                    )
                )
            )

        Text(
            text = title,
            color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
            textAlign = TextAlign.Center,
            style = CoralTheme.typography.bodyLg,
        )

        Spacer(modifier = Modifier.height(CoralTheme.dimens.xxl))

        CodeInputField(
            currentCode = state.code,
            onValueChange = { emitter(Intent.ChangeTextCodeIntent(it)) },
            isCodeErrorVisible = state.isCodeErrorVisible,
            focusRequester = focusRequester
        )

        // An empty string is used instead of leaving the Text out, so its top padding stays in the
        // layout whether or not the error is shown.
        Text(
            text = if (state.isCodeErrorVisible) {
                stringResource(R.string.code_password_setup_recovery_error)
            } else {
                ""
            },
            modifier = Modifier.padding(top = CoralTheme.dimens.s),
            color = CoralTheme.colors.interactionBorderColorNegativeNormal,
            textAlign = TextAlign.Center,
            style = CoralTheme.typography.labelXs,
        )

        // The countdown line shows only while the send button is disabled. state.timer picks the
        // plural form and is also the number formatted into it; for example, a timer of 30 yields
        // the plural text for 30 seconds.
        Text(
            text = if (!state.isButtonEnable) {
                stringResource(
                    R.string.code_password_setup_recovery_subtitle,
                    pluralStringResource(
                        R.plurals.code_password_setup_recovery_subtitle_seconds,
                        state.timer,
                        state.timer,
                    )
                )
            } else {
                ""
            },
            modifier = Modifier.padding(top = CoralTheme.dimens.xxl),
            color = CoralTheme.colors.contentForegroundColorNeutralTetriary,
            textAlign = TextAlign.Center,
            style = CoralTheme.typography.labelXs,
        )

        // The button's enabled flag comes straight from state, so the view model alone decides
        // when a new code can be sent.
        CoralButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = CoralTheme.dimens.l),
            enabled = state.isButtonEnable,
            text = stringResource(id = R.string.code_password_setup_recovery_button),
            onClick = { emitter(Intent.ClickButtonSendCodeIntent) }
        )
    }

    // The system back gesture sends ClickBackIntent instead of the default pop, so the view model
    // decides where back leads.
    BackHandler {
        emitter(Intent.ClickBackIntent)
    }
}

@Composable
fun CodeInputField(
    currentCode: String,
    onValueChange: (String) -> Unit,
    isCodeErrorVisible: Boolean,
    focusRequester: FocusRequester
) {
    // This is the horizontal shake offset in pixels. It rests at 0 and is read only inside the
    // offset lambda below.
    val offsetX = remember { Animatable(0f) }

    // Keyed on the error flag, this restarts each time the flag changes but shakes only when it
    // turns true. An error that stays visible does not shake again on recomposition.
    LaunchedEffect(isCodeErrorVisible) {
        if (isCodeErrorVisible) {
            offsetX.animateShake()
        }
    }

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = CODE_INPUT_HORIZONTAL_PADDING)
            .focusRequester(focusRequester),
        contentAlignment = Alignment.TopStart,
    ) {
        // Invisible text field that takes the keyboard input; the digits are drawn by the cells below
        CompositionLocalProvider(
            LocalTextSelectionColors provides TextSelectionColors(
                handleColor = Color.Transparent,
                backgroundColor = Color.Transparent
            )
        ) {
            // Each edit is cleaned before it reaches the view model: non-digits are dropped, then
            // the text is cut to CODE_LENGTH. For example, "12a345678" becomes "12345678" and then
            // "12345". Pasted text is limited the same way.
            BasicTextField(
                value = currentCode,
                onValueChange = { newText ->
                    val filteredText = newText
                        .filter { it.isDigit() }
                        .take(CODE_LENGTH)

                    onValueChange(filteredText)
                },
                modifier = Modifier
                    .focusRequester(focusRequester)
                    .fillMaxWidth(),
                textStyle = TextStyle(color = Color.Transparent),
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.NumberPassword,
                    imeAction = ImeAction.Done
                ),
                visualTransformation = VisualTransformation.None,
                cursorBrush = SolidColor(Color.Transparent)
            )
        }

        // The row is drawn on top of the hidden field in the same Box. Its offset lambda reads
        // offsetX during placement, so the shake moves the cells without recomposing them.
        Row(
            modifier = Modifier
                .align(alignment = Alignment.Center)
                .offset { IntOffset(offsetX.value.roundToInt(), 0) },
            horizontalArrangement = Arrangement.spacedBy(CoralTheme.dimens.s),
            verticalAlignment = Alignment.Top,
        ) {
            // There is one cell per code position. Positions past the typed length get an empty
            // string, so for "123" the last two of five cells stay blank.
            repeat(CODE_LENGTH) { index ->
                val char = currentCode.getOrNull(index)?.toString() ?: ""

                PinCell(
                    value = char,
                    isCodeErrorVisible = isCodeErrorVisible,
                )
            }
        }
    }
}

/**
 * Draws one bordered square for a single code position. The border turns to the negative color
 * whenever the error flag is set, for every cell at once.
 */
@Composable
private fun PinCell(
    value: String,
    isCodeErrorVisible: Boolean,
) {
    Box(
        modifier = Modifier
            .size(PIN_CELL_SIZE)
            .border(
                BorderStroke(
                    CoralTheme.dimens.line,
                    if (isCodeErrorVisible)
                        CoralTheme.colors.interactionBorderColorNegativeNormal
                    else
                        CoralTheme.colors.contentBorderColorDefaultNormal
                ),
                RoundedCornerShape(CoralTheme.dimens.m)
            ),
        contentAlignment = Alignment.Center,
    ) {
        // Empty cells draw no Text at all, so only the border shows.
        if (value.isNotEmpty()) {
            Text(
                text = value,
                color = CoralTheme.colors.actionForegroundColorNeutralNormal,
                textAlign = TextAlign.Center,
                style = CoralTheme.typography.bodySm,
            )
        }
    }
}

/**
 * Only email is set here; every other State field keeps its default, so the preview shows the
 * default cover state and button state.
 */
@Preview
@Composable
private fun Preview() {
    CoralTheme {
        Root(
            state = State(
                email = "user@mail.example",
            ),
            emitter = {},
        )
    }
}

/**
 * This one value sets both the input cut-off and the number of cells, so the two always match.
 */
private const val CODE_LENGTH = 5
/**
 * This is the key passed to toAnnotated for the email span in the title.
 */
private const val EMAIL_TAG = "email"

/**
 * This is the side inset of the code input area, applied to both the hidden field and the cells.
 */
private val CODE_INPUT_HORIZONTAL_PADDING = 56.dp
/**
 * This is the width and height of each code cell.
 */
private val PIN_CELL_SIZE = 40.dp
