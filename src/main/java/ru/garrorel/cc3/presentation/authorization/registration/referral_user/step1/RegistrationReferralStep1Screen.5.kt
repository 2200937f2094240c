package ru.garrorel.cc3.presentation.authorization.registration.referral_user.step1

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import ru.garrorel.cc3.presentation.base.composables.simple.textfields.CompoundMask
import ru.garrorel.cc3.presentation.base.composables.simple.textfields.CoralPhoneTextField
import ru.garrorel.cc3.presentation.base.composables.simple.textfields.CoralTextField
import ru.garrorel.cc3.presentation.base.composables.simple.textfields.LabelText
import ru.garrorel.cc3.presentation.base.composables.simple.textfields.PhoneNumber
import ru.garrorel.cc3.presentation.base.utils.UiText
import ru.garrorel.cc3.presentation.uikit.theme.CoralTheme

/**
 * The Next key only calls onKeyboardAction, so the caller decides where focus moves. Input starts
 * each sentence with a capital letter.
 */
@Composable
private fun TextField(
    labelText: LabelText,
    state: State.TextFieldState,
    onKeyboardAction: () -> Unit,
    onFocusLose: () -> Unit,
    onValueChange: (String) -> Unit
) {
    // The error flag is derived from the text alone, so an empty error string means no error
    // state; set a non-empty message to show one.
    CoralTextField(
        modifier = Modifier.padding(horizontal = CoralTheme.dimens.l),
        value = state.text,
        hint = labelText.text,
        error = state.error,
        hasError = state.error.isNotEmpty(),
        labelText = labelText,
        keyboardOptions = KeyboardOptions(
            capitalization = KeyboardCapitalization.Sentences,
            imeAction = ImeAction.Next
        ),
        keyboardActions = KeyboardActions(
            onNext = {
                onKeyboardAction()
            }
        ),
        onFocusLose = onFocusLose,
        onValueChange = onValueChange
    )
}

/**
 * The IME action is Done rather than Next, and it calls onKeyboardAction. Typed changes are
 * dropped unless the caller passes onValueChanged, and the code button does nothing by default.
 */
@Composable
fun PhoneNumberTextField(
    phoneNumberMask: CompoundMask,
    state: State.TextFieldState,
    labelText: LabelText = LabelText(UiText.EMPTY),
    onLoseFocus: () -> Unit,
    onCodeClick: () -> Unit = {},
    onKeyboardAction: () -> Unit,
    onValueChanged: (PhoneNumber) -> Unit = {},
) = CoralPhoneTextField(
    modifier = Modifier.padding(horizontal = CoralTheme.dimens.l),
    value = state.text,
    error = state.error,
    phoneNumberMask = phoneNumberMask,
    labelText = labelText,
    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
    keyboardActions = KeyboardActions(
        onDone = {
            onKeyboardAction()
        }
    ),
    onCodeClick = onCodeClick,
    onFocusLost = { onLoseFocus() },
    onValueChanged = onValueChanged
)
