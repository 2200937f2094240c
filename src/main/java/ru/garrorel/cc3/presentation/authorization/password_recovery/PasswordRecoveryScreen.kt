/*
 * Shows the password recovery flow: a form for email and birthday with two tabs that change the
 * header and button texts, then a success page with a support phone item. `PasswordRecoveryScreen`
 * gets the view model from Koin and wraps its state and emitter in a `Builder`. It then turns
 * effects into navigation, focus clearing or activity launches, and passes the state down to
 * `Root`. Below that, every composable only reads `State` and reports each user action as an
 * `Intent` through the emitter. No composable changes state itself; tab switches, dialog
 * visibility and page changes appear only when the view model publishes a new state.
 */
package ru.garrorel.cc3.presentation.authorization.password_recovery

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import org.koin.compose.viewmodel.koinViewModel
import ru.garrorel.cc3.presentation.base.arch.Builder
import ru.garrorel.cc3.presentation.base.composables.compound.CoralTabs
import ru.garrorel.cc3.presentation.base.composables.compound.TabItem
import ru.garrorel.cc3.presentation.base.composables.compound.appbars.CoralRegularAppBar
import ru.garrorel.cc3.presentation.base.composables.compound.dialogs.CoralDateDialog
import ru.garrorel.cc3.presentation.base.composables.compound.dialogs.CoralMessageDialog
import ru.garrorel.cc3.presentation.base.composables.compound.dialogs.DialogButton
import ru.garrorel.cc3.presentation.base.composables.compound.items.CoralTitledText
import ru.garrorel.cc3.presentation.base.composables.screens.CoralCoverCrossfade
import ru.garrorel.cc3.presentation.base.composables.screens.CoralProgress
import ru.garrorel.cc3.presentation.base.composables.screens.ErrorData
import ru.garrorel.cc3.presentation.base.composables.simple.buttons.CoralButton
import ru.garrorel.cc3.presentation.base.composables.simple.buttons.CoralIcon
import ru.garrorel.cc3.presentation.base.composables.simple.textfields.CoralFakeTextField
import ru.garrorel.cc3.presentation.base.composables.simple.textfields.CoralTextField
import ru.garrorel.cc3.presentation.base.composables.simple.textfields.LabelText
import ru.garrorel.cc3.presentation.base.extensions.startActivity
import ru.garrorel.cc3.presentation.base.extensions.toAnnotated
import ru.garrorel.cc3.presentation.base.utils.Annotation
import ru.garrorel.cc3.presentation.base.utils.UiText
import ru.garrorel.cc3.presentation.resources.R
import ru.garrorel.cc3.presentation.uikit.theme.CoralTheme

@Composable
fun PasswordRecoveryScreen(
    navigateBack: () -> Unit,
) {
    // The view model is resolved through Koin rather than passed in, so every caller, previews
    // included, depends on the Koin setup.
    val viewModel: PasswordRecoveryViewModel = koinViewModel()
    // From here on, state is read and intents are sent through `builder`, not through `viewModel`
    // directly.
    val builder = Builder<Intent, Effect, State>(LocalContext.current, viewModel.state, viewModel.emitter)
    // Effects coming from the view model are forwarded to the handler registered on the builder
    val effectsHandler = remember(builder) { { effect: Effect -> builder.effectsHandler.invoke(effect) } }
    // The lambda reads `builder.effectsHandler` each time it runs, not when it is created, so the
    // handler set in `handleEffects` below is the one that gets the effects, even though it is
    // registered after this call.
    viewModel.handleEffects(effectsHandler)
    // The focus manager is read here in composable scope because a CompositionLocal cannot be read
    // inside the non-composable effect lambda.
    val focusManager = LocalFocusManager.current
    builder.handleEffects { effect ->
        when (effect) {
            // This effect is the only path back; the close icon emits an intent instead of calling
            // `navigateBack` itself.
            Effect.NavigateBackEffect -> navigateBack.invoke()

            Effect.ClearFocusEffect -> {
                focusManager.clearFocus()
            }

            is Effect.StartActivityEffect -> {
                // If the launch fails, the trailing lambda sends `StartActivityErrorIntent` with
                // the same intent, so the view model handles the failure like any other user
                // intent.
                builder.context.startActivity(effect.intent) {
                    builder.emitter.invoke(Intent.StartActivityErrorIntent(effect.intent))
                }
            }
        }
    }
    // `Root` and everything below it depend only on `State` and the emitter, not on the view model
    // or the builder.
    Root(state = builder.state, emitter = builder.emitter)
}

@Composable
fun Root(
    state: State,
    emitter: (Intent) -> Unit,
) {
    // `systemBarsPadding` keeps the app bar and content clear of the status and navigation bars.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .systemBarsPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The close icon sends `ClickActionCloseIntent`; leaving the screen waits until the view
        // model answers with `NavigateBackEffect`.
        CoralRegularAppBar(
            title = stringResource(R.string.password_recovery_title),
            navigationIcon = {
                CoralIcon(
                    modifier = Modifier.padding(
                        horizontal = CoralTheme.dimens.xs, vertical = 0.dp
                    ),
                    icon = R.drawable.ic_app_close_sm,
                    tint = CoralTheme.colors.contentForegroundColorNeutralPrimary,
                    onClick = { emitter.invoke(Intent.ClickActionCloseIntent) }
                )
            }
        )
        // The cover lambda handles two cover kinds: `Loading` shows a progress indicator and
        // `ErrorDialog` shows a message dialog. The content lambda picks the success page or the
        // form from `isSuccessScreenVisible`.
        CoralCoverCrossfade(
            coverState = state.coverState,
            cover = { coverState ->
                when (coverState) {
                    is State.CoverState.Loading -> {
                        CoralProgress()
                    }

                    is State.CoverState.ErrorDialog -> {
                        // Both the OK button and an outside dismissal send
                        // `DismissDialogErrorIntent`; the dialog stays up until the state's cover
                        // changes.
                        ErrorDialog(
                            errorData = coverState.errorData,
                            onDismiss = {
                                emitter.invoke(Intent.DismissDialogErrorIntent)
                            }
                        )
                    }
                }
            },
            content = {
                if (state.isSuccessScreenVisible) {
                    // The success page gets the email the user typed so the message can name the
                    // address.
                    SuccessScreen(email = state.emailText, emitter = emitter)
                } else {
                    Content(state = state, emitter = emitter)
                }
            }
        )
    }
}


@Composable
private fun Content(
    state: State,
    emitter: (Intent) -> Unit
) {
    // A `Box` is used so the date dialog can be drawn over the form column.
    Box(modifier = Modifier, contentAlignment = Alignment.TopStart) {
        Column(modifier = Modifier.padding(horizontal = CoralTheme.dimens.l, vertical = 0.dp)) {
            Spacer(modifier = Modifier.height(CoralTheme.dimens.m))
            // The highlighted tab comes from `state.selectedTab.index`. A click only emits
            // `ClickTabIntent` with the tapped index, so the tab does not switch until the view
            // model updates `selectedTab`.
            CoralTabs(
                items = listOf(
                    TabItem(
                        name = stringResource(id = R.string.password_recovery_tab_password)
                    ),
                    TabItem(
                        name = stringResource(id = R.string.password_recovery_tab_id)
                    )
                ),
                selectedItemIndex = state.selectedTab.index,
                onClick = { index ->
                    emitter.invoke(Intent.ClickTabIntent(index))
                }
            )
            Spacer(modifier = Modifier.height(CoralTheme.dimens.xl))
            // Any tab other than `PASSWORD` gets the ID texts, both for the header here and for
            // the button text below.
            val isPasswordTab = state.selectedTab == State.Tab.PASSWORD
            val headerTextId = if (isPasswordTab) R.string.password_recovery_header_password
            else R.string.password_recovery_header_id
            Text(
                text = stringResource(headerTextId),
                color = CoralTheme.colors.contentForegroundColorNeutralSecondary,
                style = CoralTheme.typography.bodySm
            )
            Spacer(modifier = Modifier.height(CoralTheme.dimens.xl))
            // An empty `emailErrorText` means no error. Any non-empty text is shown as supporting
            // text and turns the field into its error look. Typing and losing focus each send
            // their own intent.
            CoralTextField(
                value = state.emailText,
                labelText = LabelText(
                    text = UiText(R.string.app_email),
                    isRequired = true
                ),
                supportingText = state.emailErrorText,
                isError = state.emailErrorText.isNotEmpty(),
                hintText = UiText(R.string.password_recovery_email_hint),
                onValueChange = { text ->
                    emitter.invoke(Intent.ChangeTextEmailIntent(text = text))
                },
                onFocusLose = {
                    emitter.invoke(Intent.LoseFocusEmailIntent)
                },
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Email
                )
            )
            Spacer(modifier = Modifier.height(CoralTheme.dimens.xl))
            // The birthday field cannot be typed into; a tap sends `ClickBirthdayIntent`, and the
            // picker appears only once `dateDialogState.isVisible` becomes true.
            CoralFakeTextField(
                value = state.birthdayText,
                labelText = LabelText(
                    text = UiText(R.string.app_person_birthday),
                    isRequired = true
                ),
                hintText = UiText(R.string.app_date_text_field_hint),
                onClick = {
                    emitter.invoke(Intent.ClickBirthdayIntent)
                }
            )
            Spacer(modifier = Modifier.height(CoralTheme.dimens.m))
            // The weighted spacer takes whatever height is left in the column, which pushes the
            // confirm button to the bottom.
            Spacer(modifier = Modifier.weight(1.0f))
            val buttonTextId = if (isPasswordTab) R.string.password_recovery_button_text_password
            else R.string.password_recovery_button_text_id

            // Whether the button is enabled is decided by the view model through `isButtonEnable`,
            // not worked out from the field values here.
            CoralButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = 0.dp, vertical = CoralTheme.dimens.l
                    ),
                text = stringResource(buttonTextId),
                enabled = state.isButtonEnable,
                onClick = {
                    emitter.invoke(Intent.ClickButtonConfirmIntent)
                }
            )

        }
        // The picker is shown only while the state says so. Confirming sends the chosen date and
        // dismissing sends `DismissDialogBirthDayIntent`; in both cases the dialog closes only
        // when the view model clears `isVisible`.
        if (state.dateDialogState.isVisible) {
            CoralDateDialog(
                confirmText = stringResource(id = R.string.app_ok),
                onConfirm = { date ->
                    emitter.invoke(Intent.ConfirmDialogDateIntent(date))
                },
                onDismiss = {
                    emitter.invoke(Intent.DismissDialogBirthDayIntent)
                }
            )
        }
    }
}

@Composable
internal fun SuccessScreen(
    email: String,
    emitter: (Intent) -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The image first fills the width. `fillMaxSize` with the theme fraction then caps its
        // width and height at that share of the space left after the top padding.
        Image(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    top = CoralTheme.dimens.passwordRecovery.imageTopPadding
                )
                .fillMaxSize(
                    CoralTheme.dimens.passwordRecovery.imageSizeFraction
                ),
            painter = painterResource(R.drawable.img_app_phone),
            contentDescription = null
        )
        Text(
            modifier = Modifier
                .padding(top = CoralTheme.dimens.m)
                .align(Alignment.CenterHorizontally),
            text = stringResource(R.string.password_recovery_success_title),
            color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
            style = CoralTheme.typography.bodyLg
        )
        // The email is formatted into the message string. `toAnnotated` then applies the primary
        // action color to text marked with the tag named by `RED_TAG`.
        Text(
            modifier = Modifier
                .padding(top = CoralTheme.dimens.s)
                .padding(horizontal = CoralTheme.dimens.xxl)
                .align(Alignment.CenterHorizontally),
            text = stringResource(R.string.password_recovery_success_message_top, email)
                .toAnnotated(
                    RED_TAG to Annotation.Style(
                        style = SpanStyle(
                            color = CoralTheme.colors.actionForegroundColorPrimaryNormal
                        )
                    )
                ),

            color = CoralTheme.colors.contentForegroundColorNeutralSecondary,
            textAlign = TextAlign.Center,
            style = CoralTheme.typography.bodyMd,
        )
        Text(
            modifier = Modifier
                .padding(top = CoralTheme.dimens.s)
                .padding(horizontal = CoralTheme.dimens.xxl)
                .align(Alignment.CenterHorizontally),
            text = stringResource(R.string.password_recovery_success_message_bottom),
            color = CoralTheme.colors.contentForegroundColorNeutralSecondary,
            textAlign = TextAlign.Center,
            style = CoralTheme.typography.bodyMd,
        )
        // The weighted spacer pushes the support item and the confirm button to the bottom of the
        // page.
        Spacer(modifier = Modifier.weight(1.0f))
        // A tap on the support phone item only sends `ClickItemSuccessSupportPhoneIntent`; what
        // happens next is left to the view model's effects.
        CoralTitledText(
            modifier = Modifier.padding(
                horizontal = CoralTheme.dimens.l, vertical = 0.dp
            ),
            title = stringResource(R.string.password_recovery_success_support_title),
            leadingIcon = {
                Icon(
                    painter = painterResource(R.drawable.ic_app_phone),
                    contentDescription = null
                )
            },
            subtitle = {
                Text(
                    text = stringResource(R.string.app_support_phone),
                    style = CoralTheme.typography.bodyMd
                )
            },
            dividerAlignment = Alignment.TopCenter,
            onClick = {
                emitter.invoke(Intent.ClickItemSuccessSupportPhoneIntent)
            }
        )
        CoralButton(
            text = stringResource(R.string.password_recovery_success_confirm_button),
            modifier = Modifier
                .fillMaxWidth()
                .padding(CoralTheme.dimens.l),
            onClick = {
                emitter.invoke(Intent.ClickButtonSuccessConfirmIntent)
            }
        )
    }
}

@Composable
private fun ErrorDialog(errorData: ErrorData, onDismiss: () -> Unit) {
    // One `onDismiss` serves both the OK button and a dismissal outside the dialog, so both end
    // the error cover the same way.
    CoralMessageDialog(
        title = errorData.title,
        message = errorData.message,
        confirmButton = DialogButton(UiText(R.string.app_ok), onDismiss),
        onDismiss = onDismiss
    )
}

@Preview
@Composable
private fun Preview() {
    CoralTheme {
        // This preview renders the whole screen, so it needs Koin to supply
        // `PasswordRecoveryViewModel`.
        PasswordRecoveryScreen(
            navigateBack = {}
        )
    }
}

@Preview
@Composable
private fun PreviewSuccess() {
    CoralTheme {
        // The success page is previewed alone with an empty email and an emitter that ignores
        // every intent.
        SuccessScreen(
            email = "",
            emitter = {

            }
        )
    }
}

/**
 * The tag name that `SuccessScreen` pairs with the colored span style when it annotates the
 * success message.
 */
private const val RED_TAG = "red"
