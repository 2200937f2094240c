/*
 * Builds the Compose login screen and connects it to LoginViewModel through ViewModelScreen. The
 * view model receives the launching intent's data URI as a string. LoginScreen maps each Effect
 * the view model emits either to a navigation callback or to hiding the soft keyboard, then draws
 * Root using the state and emitter from the ViewModelScreen block. Root and Content only read
 * State and report every user action as an Intent through emitter, so all decisions and state
 * changes belong to the view model. The error dialog appears whenever the state flag for it is
 * set.
 */
package ru.garrorel.cc3.presentation.authorization.login

import android.view.KeyEvent as NativeKeyEvent
import androidx.activity.ComponentActivity
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.tooling.preview.Preview
import org.koin.core.parameter.parametersOf
import ru.garrorel.cc3.presentation.base.arch.ViewModelScreen
import ru.garrorel.cc3.presentation.base.composables.compound.appbars.CoralRegularAppBar
import ru.garrorel.cc3.presentation.base.composables.compound.dialogs.CoralMessageDialog
import ru.garrorel.cc3.presentation.base.composables.compound.dialogs.DialogButton
import ru.garrorel.cc3.presentation.base.composables.screens.CoralCoverCrossfade
import ru.garrorel.cc3.presentation.base.composables.screens.ErrorData
import ru.garrorel.cc3.presentation.base.composables.simple.CoralCheckbox
import ru.garrorel.cc3.presentation.base.composables.simple.buttons.ButtonAppearance
import ru.garrorel.cc3.presentation.base.composables.simple.buttons.ButtonSize
import ru.garrorel.cc3.presentation.base.composables.simple.buttons.CoralButton
import ru.garrorel.cc3.presentation.base.composables.simple.textfields.CoralTextField
import ru.garrorel.cc3.presentation.base.composables.simple.textfields.LabelText
import ru.garrorel.cc3.presentation.base.extensions.rippleClickable
import ru.garrorel.cc3.presentation.base.extensions.rippleToggleable
import ru.garrorel.cc3.presentation.base.utils.UiText
import ru.garrorel.cc3.presentation.resources.R
import ru.garrorel.cc3.presentation.uikit.theme.CoralTheme

@Composable
fun LoginScreen(
    navigateBack: () -> Unit,
    navigateToPasswordRecovery: () -> Unit,
    navigateToRegistration: () -> Unit,
    navigateToDashboard: () -> Unit,
) {
    val keyboardController = LocalSoftwareKeyboardController.current
    // The safe cast gives null when there is no activity or it is not a ComponentActivity, and the
    // next line then falls back to an empty string.
    val activity = LocalActivity.current as? ComponentActivity
    // Despite its name, this holds the intent's data URI as a string, or an empty string when
    // there is no activity, intent or data. It is passed to the view model as a Koin parameter.
    val componentActivity = activity?.intent?.data?.toString() ?: ""
    ViewModelScreen(
        viewModelClass = LoginViewModel::class,
        viewModelParameters = parametersOf(componentActivity),
    ) {
        // Keying remember on every callback and on the keyboard controller rebuilds the mapping
        // only when one of them changes. A stale navigation lambda therefore never runs, and the
        // closure is not recreated on each recomposition.
        val navFunction: (Effect) -> Unit = remember(
            navigateBack,
            navigateToPasswordRecovery,
            navigateToRegistration,
            navigateToDashboard,
            keyboardController
        ) {
            { effect: Effect ->
                when (effect) {
                    is Effect.NavigateBackEffect -> navigateBack()
                    is Effect.NavigateToPasswordRecoveryEffect -> navigateToPasswordRecovery()
                    is Effect.NavigateToRegistrationEffect -> navigateToRegistration()
                    is Effect.NavigateToDashboardEffect -> navigateToDashboard()
                    is Effect.HideKeyboardEffect -> keyboardController?.hide()
                }
            }
        }
        // Registers the effect mapping before drawing Root, so the screen reacts to effects from
        // its first composition.
        handleEffects(navFunction)
        Root(state, emitter)
    }
}

@Composable
fun Root(state: State, emitter: (Intent) -> Unit) {
    // This Column and the crossfade below are siblings rather than nested, so where the app bar
    // sits relative to the content depends on the layout that calls Root. Both apply
    // systemBarsPadding, so they stay clear of the system bars.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .systemBarsPadding()
    ) {
        if (state.isAppBarVisible) {
            // The back click goes through the view model as an intent instead of calling
            // navigateBack directly. The view model decides and answers with NavigateBackEffect.
            val onBackClick: () -> Unit = remember(emitter) {
                { emitter(Intent.ClickBackAppBarIntent) }
            }
            CoralRegularAppBar(onBackClick = onBackClick)
        }
    }
    // coverState selects what the crossfade shows, and Content is passed as the form slot. The
    // trailing empty lambda leaves the last slot with nothing to draw.
    CoralCoverCrossfade(
        Modifier
            .fillMaxSize()
            .systemBarsPadding(),
        state.coverState,
        { Content(state, emitter) },
    ) {}
}

@Composable
private fun Content(state: State, emitter: (Intent) -> Unit) {
    // Captured once here and used as the remember key of the login key handler, so the handler is
    // rebuilt only if the focus manager changes.
    val focusManager = LocalFocusManager.current
    Column {

        Spacer(modifier = Modifier.padding(top = CoralTheme.dimens.m))

        Text(
            text = stringResource(id = R.string.authorization_title),
            modifier = Modifier.padding(
                start = CoralTheme.dimens.l,
                top = CoralTheme.dimens.authorization.titlePaddingTop,
            ),
            color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
            style = CoralTheme.typography.headingMd,
        )

        Spacer(modifier = Modifier.padding(top = CoralTheme.dimens.authorization.loginTextFieldPaddingTop))

        // Enter or Tab moves focus to the next field
        val onLoginKeyEvent: (KeyEvent) -> Boolean = remember(focusManager) {
            { keyEvent: KeyEvent ->
                if (
                    keyEvent.nativeKeyEvent.keyCode == NativeKeyEvent.KEYCODE_ENTER ||
                    keyEvent.nativeKeyEvent.keyCode == NativeKeyEvent.KEYCODE_TAB
                ) {
                    // The handler does not check the key action, so it runs for every event
                    // carrying Enter or Tab, both press and release.
                    focusManager.moveFocus(FocusDirection.Next)
                }
                // Returning false leaves the event unconsumed, so the text field still receives
                // the key after focus has been asked to move.
                false
            }
        }
        // The login field uses a numeric keyboard. Every edit is sent as an intent, and the text
        // shown always comes back from state.loginText, so the view model controls the field's
        // value.
        CoralTextField(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = CoralTheme.dimens.l)
                .onKeyEvent(onLoginKeyEvent),
            value = state.loginText,
            labelText = LabelText(UiText(R.string.authorization_login_label)),
            hintText = UiText(R.string.authorization_login_label),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
            onValueChange = { emitter(Intent.ChangeTextLoginIntent(it)) },
        )

        Spacer(modifier = Modifier.height(CoralTheme.dimens.xl))

        // Enter on the password field submits the login
        val onPasswordKeyEvent: (KeyEvent) -> Boolean = remember(emitter) {
            { keyEvent: KeyEvent ->
                if (keyEvent.nativeKeyEvent.keyCode == NativeKeyEvent.KEYCODE_ENTER) {
                    // Enter sends the same intent as the sign-in button but ignores
                    // isLoginButtonEnabled, which gates only the button. Any check on the input
                    // must happen in the view model.
                    emitter(Intent.ClickButtonLoginIntent)
                }
                false
            }
        }
        CoralTextField(
            modifier = Modifier
                .padding(horizontal = CoralTheme.dimens.l)
                .fillMaxWidth()
                .onKeyEvent(onPasswordKeyEvent),
            value = state.passwordText,
            labelText = LabelText(UiText(R.string.authorization_password_label)),
            hintText = UiText(R.string.authorization_password_label),
            visualTransformation = if (state.isPasswordVisible) VisualTransformation.None else
                PasswordVisualTransformation(),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
            trailingIcon = {
                val drawableId = if (state.isPasswordVisible) {
                    // The crossed eye appears while the password is visible and the plain eye
                    // while it is masked. Tapping either icon sends ClickButtonShowPasswordIntent,
                    // and the view model flips isPasswordVisible.
                    R.drawable.ic_app_password_crossed_eye
                } else {
                    R.drawable.ic_app_password_eye
                }

                val onShowPasswordClick: () -> Unit = remember(emitter) {
                    { emitter(Intent.ClickButtonShowPasswordIntent) }
                }
                Icon(
                    painter = painterResource(id = drawableId),
                    contentDescription = null,
                    modifier = Modifier
                        .rippleClickable(
                            shape = CoralTheme.shapes.roundedMd,
                            onClick = onShowPasswordClick,
                        )
                        .padding(CoralTheme.dimens.xs)
                        .size(CoralTheme.dimens.common.iconSize),
                    tint = CoralTheme.colors.actionForegroundColorNeutralNormal,
                )
            },
            onValueChange = { emitter(Intent.ChangeTextPasswordIntent(it)) },
        )

        Spacer(modifier = Modifier.height(CoralTheme.dimens.s))

        // The Boolean from the toggle is ignored, and the new value is the negation of the current
        // state. For example, with isRememberCredentials false the intent carries true. state is a
        // remember key so the lambda never negates a stale value.
        val onRememberCredentialsChange: (Boolean) -> Unit = remember(emitter, state) {
            {
                emitter(Intent.ChangeCheckedRememberCredentialsIntent(!state.isRememberCredentials))
            }
        }
        // The whole row is the toggle target, with the ripple clipped to a circle. The inner
        // padding keeps the label clear of the ripple edge, and the outer padding sets the row
        // apart from its neighbours.
        Row(
            modifier = Modifier
                .padding(CoralTheme.dimens.xs)
                .rippleToggleable(
                    shape = CoralTheme.shapes.circle,
                    value = state.isRememberCredentials,
                    onValueChange = onRememberCredentialsChange,
                )
                .padding(horizontal = CoralTheme.dimens.m, vertical = CoralTheme.dimens.xs),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // onCheckedChange is null, so the checkbox itself takes no input and taps fall through
            // to the toggleable row, which keeps a single source of change.
            CoralCheckbox(isChecked = state.isRememberCredentials, onCheckedChange = null)

            Text(
                modifier = Modifier.padding(start = CoralTheme.dimens.s),
                text = stringResource(id = R.string.authorization_remember_password_checkbox),
                color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
                style = CoralTheme.typography.bodySm,
            )
        }

        // Recovery navigation also goes through an intent, and the view model responds with
        // NavigateToPasswordRecoveryEffect.
        val onRecoverPasswordClick: () -> Unit = remember(emitter) {
            { emitter(Intent.ClickButtonRecoverPasswordIntent) }
        }
        CoralButton(
            modifier = Modifier
                .align(Alignment.End)
                .padding(horizontal = CoralTheme.dimens.l),
            appearance = ButtonAppearance.GhostDefault,
            text = stringResource(id = R.string.authorization_recover_password_button),
            size = ButtonSize.Sm,
            onClick = onRecoverPasswordClick,
        )

        Spacer(modifier = Modifier.height(CoralTheme.dimens.l))

        val onLoginClick: () -> Unit = remember(emitter) {
            { emitter(Intent.ClickButtonLoginIntent) }
        }
        // Only the enabled state comes from State. The button has no logic of its own for when
        // login is allowed.
        CoralButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = CoralTheme.dimens.l),
            enabled = state.isLoginButtonEnabled,
            text = stringResource(id = R.string.authorization_sign_in_button),
            onClick = onLoginClick,
        )

        Spacer(modifier = Modifier.height(CoralTheme.dimens.m))

        val onSignUpClick: () -> Unit = remember(emitter) {
            { emitter(Intent.ClickButtonSignupIntent) }
        }
        CoralButton(
            modifier = Modifier
                .padding(horizontal = CoralTheme.dimens.l)
                .fillMaxWidth(),
            appearance = ButtonAppearance.SecondaryDefault,
            text = stringResource(id = R.string.authorization_sign_up_button),
            onClick = onSignUpClick,
        )

        // The skip button and its spacer appear together, so hiding the button leaves no extra gap
        // below sign-up.
        if (state.isSkipSingingUpButtonVisible) {
            Spacer(modifier = Modifier.height(CoralTheme.dimens.m))

            val onSkipSigningUpClick: () -> Unit = remember(emitter) {
                { emitter(Intent.ClickButtonSkipSigningUpIntent) }
            }
            CoralButton(
                modifier = Modifier
                    .padding(horizontal = CoralTheme.dimens.l)
                    .fillMaxWidth(),
                appearance = ButtonAppearance.LinkNeutral,
                text = stringResource(id = R.string.authorization_skip_button),
                onClick = onSkipSigningUpClick,
            )
        }
    }

    // Drawn after the form Column, so the dialog shows on top of the form. The dialog takes its
    // title and message from state.errorData.
    if (state.isErrorDialogVisible) {
        val onDismissErrorDialog: () -> Unit = remember(emitter) {
            { emitter(Intent.DismissDialogErrorIntent) }
        }
        ErrorDialog(errorData = state.errorData, onDismiss = onDismissErrorDialog)
    }
}

@Composable
fun ErrorDialog(
    errorData: ErrorData,
    onDismiss: () -> Unit,
) {
    // The OK button and dismissing the dialog from outside both call the same onDismiss, so either
    // way the view model receives DismissDialogErrorIntent.
    CoralMessageDialog(
        title = errorData.title,
        message = errorData.message,
        confirmButton = DialogButton(text = UiText(R.string.app_ok), onClick = onDismiss),
        onDismiss = onDismiss,
    )
}

/**
 * Renders Root with a default State and a no-op emitter, so the preview needs no view model or
 * Koin, and taps in it do nothing.
 */
@Preview(showBackground = true)
@Composable
private fun Preview() {
    CoralTheme {
        Root(state = State(), emitter = {})
    }
}
