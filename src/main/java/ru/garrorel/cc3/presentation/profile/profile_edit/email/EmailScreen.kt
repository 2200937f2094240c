/*
 * Renders an email-editing screen in which data flows one way. EmailScreen binds EmailViewModel
 * through ViewModelScreen and passes its State and intent emitter to Root. Root is stateless: it
 * shows the current email, a field bound to newEmailText and a save button, and reports each user
 * action as an Intent. Effects coming back from the view model are routed to the caller's
 * navigateBack or sendResult callbacks.
 */
package ru.garrorel.cc3.presentation.profile.profile_edit.email

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import ru.garrorel.cc3.presentation.base.arch.ViewModelScreen
import ru.garrorel.cc3.presentation.base.composables.compound.appbars.CoralRegularAppBar
import ru.garrorel.cc3.presentation.base.composables.simple.buttons.CoralButton
import ru.garrorel.cc3.presentation.base.composables.simple.dividers.CoralHorizontalDivider
import ru.garrorel.cc3.presentation.base.composables.simple.textfields.CoralTextField
import ru.garrorel.cc3.presentation.base.composables.simple.textfields.LabelText
import ru.garrorel.cc3.presentation.base.composables.simple.textfields.TextFieldSize
import ru.garrorel.cc3.presentation.base.extensions.consumeBottomBarHeight
import ru.garrorel.cc3.presentation.base.utils.UiText
import ru.garrorel.cc3.presentation.resources.R
import ru.garrorel.cc3.presentation.uikit.theme.CoralTheme

@Composable
internal fun EmailScreen(
    navigateBack: () -> Unit,
    sendResult: (language: String) -> Unit,
) {
    ViewModelScreen(EmailViewModel::class) {
        // Keying remember on both callbacks keeps one handler lambda across recompositions and
        // rebuilds it only when the caller passes new callbacks. Each Effect variant maps to
        // exactly one callback, and SendResultEffect forwards its communicationLanguage value.
        val effectHandler = remember(navigateBack, sendResult) {
            { effect: Effect ->
                when (effect) {
                    is Effect.NavigateBackEffect -> navigateBack()
                    is Effect.SendResultEffect -> sendResult(effect.communicationLanguage)
                }
            }
        }

        // The handler is registered before Root is drawn, so effects from the view model reach
        // effectHandler rather than being handled inside Root.
        handleEffects(effectHandler)

        // state and emitter come from the ViewModelScreen block's scope, so Root never touches the
        // view model directly.
        Root(state, emitter)
    }
}

@Composable
fun Root(
    state: State,
    emitter: (intent: Intent) -> Unit,
) {
    // The status-bar inset comes first, then consumeBottomBarHeight, then imePadding. This lets
    // the open keyboard shrink the column so the bottom-aligned button stays visible above it.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .statusBarsPadding()
            .consumeBottomBarHeight()
            .imePadding()
    ) {
        CoralRegularAppBar(
            title = stringResource(R.string.email_title),
            onBackClick = { emitter(Intent.ClickBackAppBarIntent) },
        )

        // Inside the Box, the field column sits at the top while the button is aligned to the
        // bottom. With tall content the two can overlap.
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            Column {
                Text(
                    modifier = Modifier
                        .padding(
                            start = CoralTheme.dimens.l,
                            end = CoralTheme.dimens.l,
                            top = CoralTheme.dimens.l
                        ),
                    text = stringResource(R.string.email_text_title),
                    color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
                    style = CoralTheme.typography.bodyMd,
                )

                Text(
                    modifier = Modifier
                        .padding(
                            start = CoralTheme.dimens.l,
                            end = CoralTheme.dimens.l,
                            bottom = CoralTheme.dimens.l
                        ),
                    text = state.currentEmailText,
                    color = CoralTheme.colors.contentForegroundColorNeutralSecondary,
                    style = CoralTheme.typography.bodyMd,
                )

                CoralHorizontalDivider()

                // The field shows state.newEmailText, so typed text appears only after the view
                // model handles ChangeTextEmailIntent and updates state. The error style follows
                // errorText alone: an empty errorText shows no error, and any non-empty text is
                // both shown as supporting text and marks the field as an error.
                CoralTextField(
                    modifier = Modifier.padding(all = CoralTheme.dimens.l),
                    size = TextFieldSize.Regular,
                    value = state.newEmailText,
                    hintText = UiText(R.string.email_text_hint),
                    labelText = LabelText(UiText(R.string.email_text_label)),
                    supportingText = state.errorText,
                    isError = state.errorText.isNotEmpty(),
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Email
                    ),
                    onValueChange = { value -> emitter(Intent.ChangeTextEmailIntent(value)) },
                )
            }

            // Whether the button is enabled is decided entirely by state.isAcceptButtonEnable,
            // because Root does no validation of its own.
            CoralButton(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .fillMaxWidth()
                    .padding(all = CoralTheme.dimens.l),
                text = stringResource(R.string.email_button_accept),
                onClick = { emitter(Intent.ClickButtonSaveIntent) },
                enabled = state.isAcceptButtonEnable
            )
        }
    }
}

/**
 * The preview builds State without errorText, so it uses State's default. Its emitter is a no-op,
 * so taps and typing in the preview change nothing.
 */
@FullPreview
@Composable
private fun Preview() {
    CoralTheme {
        Root(
            state = State(
                currentEmailText = "test survey email",
                newEmailText = "text@test.com",
                isAcceptButtonEnable = true
            ),
            emitter = {}
        )
    }
}
