/*
 * Wraps CoralTextField as a single-line numeric ID input. Typed or pasted text is stripped to
 * digits and capped at IdVisualTransformation.ORIGINAL_MAX_COUNT before it reaches the caller, so
 * pasting "12-34" yields "1234". IdVisualTransformation then draws the stored digits using a
 * neutral tertiary theme colour. The error state follows errorText being non-empty, and the same
 * text is shown as supporting text.
 */
package ru.garrorel.cc3.presentation.base.composables.simple.textfields

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview

import ru.garrorel.cc3.presentation.base.utils.UiText
import ru.garrorel.cc3.presentation.uikit.theme.CoralTheme

@Composable
fun CoralIdTextField(
    modifier: Modifier = Modifier,
    labelText: LabelText = LabelText(UiText.EMPTY),
    errorText: UiText = UiText.EMPTY,
    value: String,
    enabled: Boolean = true,
    focusRequester: FocusRequester? = null,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    onValueChange: (String) -> Unit
) {
    // Only keyboardType is forced to Number, so any other options the caller passes, such as the
    // IME action, are kept.
    CoralTextField(
        modifier = modifier,
        value = value,
        labelText = labelText,
        supportingText = errorText,
        isError = errorText.isNotEmpty(),
        enabled = enabled,
        maxLines = 1,
        keyboardOptions = keyboardOptions.copy(keyboardType = KeyboardType.Number),
        keyboardActions = keyboardActions,
        visualTransformation = IdVisualTransformation(
            color = CoralTheme.colors.contentForegroundColorNeutralTetriary
        ),
        focusRequester = focusRequester
    ) {
        // Only digits are kept, at most 7 of them
        onValueChange(it.filter { it.isDigit() }.take(IdVisualTransformation.ORIGINAL_MAX_COUNT))
    }
}

@Preview
@Composable
private fun Preview() {
    // The theme wrapper is needed here because CoralIdTextField reads CoralTheme.colors.
    CoralTheme {
        CoralIdTextField(
            labelText = LabelText(UiText("Текст плейсхолдера")),
            value = "",
        ) {

        }
    }
}
