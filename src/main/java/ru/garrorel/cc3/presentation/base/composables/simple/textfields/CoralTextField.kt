package ru.garrorel.cc3.presentation.base.composables.simple.textfields

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp

import ru.garrorel.cc3.presentation.base.extensions.onFocusLose
import ru.garrorel.cc3.presentation.base.extensions.rippleClickable
import ru.garrorel.cc3.presentation.base.extensions.thenIf
import ru.garrorel.cc3.presentation.base.utils.UiText
import ru.garrorel.cc3.presentation.resources.R
import ru.garrorel.cc3.presentation.uikit.theme.CoralTheme

/**
 * Composable text input with label and supporting text.
 *
 * @param modifier Modifier.
 * @param size Height and text size, see [TextFieldSize].
 * @param value String to show.
 * @param hintText Text that is displayed when the value is empty.
 * @param labelText Text that is displayed above the field. Shown only if its text is not empty.
 * @param supportingText Text under the field. Shown only if not empty.
 * @param isError Whether the field is displayed as wrong.
 * @param enabled Whether the field can be changed.
 * @param maxLines An optional maximum number of lines for the text to span.
 * By default, it is set to Int.MAX_VALUE (which means unlimited).
 * @param keyboardOptions Software keyboard options that contain configuration
 * such as KeyboardType and ImeAction.
 * @param keyboardActions When the input service emits an IME action, the corresponding callback is called.
 * @param visualTransformation Transforms the visual representation of the input value().
 * For example, you can use PasswordVisualTransformation to create a password text field.
 * By default, no visual transformation is applied.
 * @param focusRequester Focus requester. TextField will focus with the focus modifier.
 * @param leadingIcon Leading icon.
 * @param trailingIcon Trailing icon.
 * @param onFocusLose Callback that is called when the enabled field loses focus.
 * @param onValueChange The callback that is triggered when the input service updates text.
 * */
@Composable
fun CoralTextField(
    modifier: Modifier = Modifier,
    size: TextFieldSize = TextFieldSize.Regular,
    value: String = "",
    hintText: UiText = UiText.EMPTY,
    labelText: LabelText = LabelText(),
    supportingText: UiText = UiText.EMPTY,
    isError: Boolean = false,
    enabled: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    keyboardOptions: KeyboardOptions = KeyboardOptions(),
    keyboardActions: KeyboardActions = KeyboardActions(),
    visualTransformation: VisualTransformation = VisualTransformation.None,
    focusRequester: FocusRequester? = null,
    leadingIcon: @Composable (() -> Unit)? = null,
    trailingIcon: @Composable (() -> Unit)? = null,
    onFocusLose: (() -> Unit)? = null,
    onValueChange: (String) -> Unit = {},
) {
    // The remembered state keeps selection and composition between recompositions, while the text
    // always comes from the caller's value, so the caller owns the string and this function owns
    // the cursor.
    val textFieldValueState = remember { mutableStateOf(TextFieldValue(value)) }
    // TextFieldValue clamps selection and composition to the new text length, so a caller that
    // shortens the text gets a valid cursor: a cursor at 5 with value "ab" becomes 2.
    val textFieldValue = textFieldValueState.value.copy(text = value)

    // Runs only after the composition is applied. When the caller's text forced a clamped
    // selection or composition, the clamped range is stored so the next edit starts from it. When
    // nothing changed, no state is written, which avoids an extra recomposition.
    SideEffect {
        if (
            textFieldValue.selection != textFieldValueState.value.selection ||
            textFieldValue.composition != textFieldValueState.value.composition
        ) {
            textFieldValueState.value = textFieldValue
        }
    }

    // Keyed on value, so the baseline resets whenever the caller passes new text. Edits are then
    // compared with what the caller last supplied or was last told.
    val lastTextValue = remember(value) { mutableStateOf(value) }

    CoralTextField(
        modifier = modifier,
        size = size,
        value = textFieldValue,
        labelText = labelText,
        hintText = hintText,
        supportingText = supportingText,
        maxLines = maxLines,
        isError = isError,
        enabled = enabled,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        visualTransformation = visualTransformation,
        focusRequester = focusRequester,
        leadingIcon = leadingIcon,
        trailingIcon = trailingIcon,
        onFocusLose = onFocusLose,
        onValueChange = { newTextFieldValueState ->
            textFieldValueState.value = newTextFieldValueState

            val stringChangedSinceLastInvocation = lastTextValue.value != newTextFieldValueState.text
            lastTextValue.value = newTextFieldValueState.text

            if (stringChangedSinceLastInvocation) {
                // Fires only when the string changed. Moving the cursor or an IME composition
                // update changes only the selection or composition, so the caller is not notified.
                onValueChange(newTextFieldValueState.text)
            }
        },
    )
}

/**
 * Composable text input with label and supporting text.
 *
 * @param modifier Modifier.
 * @param size Height and text size, see [TextFieldSize].
 * @param value Value to show.
 * @param labelText Text that is displayed above the field. Shown only if its text is not empty.
 * @param hintText Text that is displayed when the value is empty.
 * @param supportingText Text under the field. Shown only if not empty.
 * @param maxLines An optional maximum number of lines for the text to span.
 * By default, it is set to Int.MAX_VALUE (which means unlimited).
 * @param isError Whether the field is displayed as wrong.
 * @param enabled Whether the field can be changed.
 * @param keyboardOptions Software keyboard options that contain configuration
 * such as KeyboardType and ImeAction.
 * @param keyboardActions When the input service emits an IME action, the corresponding callback is called.
 * @param visualTransformation Transforms the visual representation of the input value().
 * For example, you can use PasswordVisualTransformation to create a password text field.
 * By default, no visual transformation is applied.
 * @param focusRequester Focus requester. TextField will focus with the focus modifier.
 * @param leadingIcon Leading icon.
 * @param trailingIcon Trailing icon.
 * @param onFocusLose Callback that is called when the enabled field loses focus.
 * @param onValueChange The callback that is triggered when the input service updates text.
 * */
@Composable
fun CoralTextField(
    modifier: Modifier = Modifier,
    size: TextFieldSize = TextFieldSize.Regular,
    value: TextFieldValue = TextFieldValue(""),
    labelText: LabelText = LabelText(),
    hintText: UiText = UiText.EMPTY,
    supportingText: UiText = UiText.EMPTY,
    maxLines: Int = Int.MAX_VALUE,
    isError: Boolean = false,
    enabled: Boolean = true,
    keyboardOptions: KeyboardOptions = KeyboardOptions(),
    keyboardActions: KeyboardActions = KeyboardActions(),
    visualTransformation: VisualTransformation = VisualTransformation.None,
    focusRequester: FocusRequester? = null,
    leadingIcon: @Composable (() -> Unit)? = null,
    trailingIcon: @Composable (() -> Unit)? = null,
    onFocusLose: (() -> Unit)? = null,
    onValueChange: (TextFieldValue) -> Unit = {},
) {
    val isFocused = remember { mutableStateOf(false) }

    // An enabled field keeps the caller's modifier as is and adds the focus-loss hook only when a
    // callback exists. A disabled field never reports focus loss.
    val contentModifier: Modifier = if (enabled) {
        modifier.thenIf(onFocusLose != null) {
            onFocusLose { onFocusLose?.invoke() }
        }
    } else {
        // Alpha is applied before the caller's modifier, so the whole column (label, field and
        // supporting text) is drawn at half opacity.
        Modifier.alpha(ALPHA_DISABLE).then(modifier)
    }

    Column(modifier = contentModifier) {
        // The whole label row and its spacer are skipped when the label text is empty, so the
        // required mark never appears alone.
        if (labelText.text.isNotEmpty()) {
            Row(verticalAlignment = Alignment.Top) {
                Text(
                    text = labelText.text.asString(),
                    color = CoralTheme.colors.contentForegroundColorNeutralSecondary,
                    style = CoralTheme.typography.bodySm,
                )
                // The required mark is drawn in the negative color just after the label.
                if (labelText.isRequired) {
                    Text(
                        text = REQUIRED_SYMBOL,
                        modifier = Modifier.padding(start = CoralTheme.dimens.xxs),
                        color = CoralTheme.colors.contentForegroundColorNegativePrimary,
                        style = CoralTheme.typography.bodySm,
                    )
                }
            }
            Spacer(Modifier.height(CoralTheme.dimens.xs))
        }

        // Order matters: error wins over disabled, and disabled wins over focus. An error field
        // therefore keeps the normal background even while focused.
        val backgroundColor = when {
            isError -> CoralTheme.colors.interactionBackgroundColorGhostNormal
            !enabled -> CoralTheme.colors.contentBackgroundColorNeutralDisable
            isFocused.value -> CoralTheme.colors.interactionBackgroundColorGhostHover
            else -> CoralTheme.colors.interactionBackgroundColorGhostNormal
        }.compositeOver(CoralTheme.colors.contentBackgroundColorDefaultSolidNormal)

        // Same priority as the background: error, then disabled, then focused, then normal.
        val borderColor = when {
            isError -> CoralTheme.colors.interactionBorderColorNegativeNormal
            !enabled -> CoralTheme.colors.contentBorderColorNeutralDisable
            isFocused.value -> CoralTheme.colors.interactionBorderColorNeutralHover
            else -> CoralTheme.colors.interactionBorderColorNeutralNormal
        }.compositeOver(CoralTheme.colors.contentBackgroundColorDefaultSolidNormal)

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = size.minHeight())
                .background(
                    color = backgroundColor,
                    shape = CoralTheme.shapes.roundedSm,
                )
                .border(
                    border = BorderStroke(
                        width = CoralTheme.dimens.xxs,
                        color = borderColor,
                    ),
                    shape = CoralTheme.shapes.roundedSm,
                ),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Without an icon, TextFieldIcon adds a spacer of the text padding width, so the text
            // keeps the same horizontal inset on both sides.
            TextFieldIcon(leadingIcon, size)

            BasicTextField(
                value = value,
                onValueChange = onValueChange,
                modifier = Modifier
                    .padding(vertical = size.textPadding())
                    .weight(1f)
                    .onFocusChanged { isFocused.value = it.isFocused }
                    .then(if (focusRequester != null) Modifier.focusRequester(focusRequester) else Modifier),
                enabled = enabled,
                textStyle = size.textStyle().copy(
                    color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
                ),
                keyboardOptions = keyboardOptions,
                keyboardActions = keyboardActions,
                visualTransformation = visualTransformation,
                maxLines = maxLines,
                cursorBrush = SolidColor(CoralTheme.colors.contentForegroundColorNeutralSecondary),
                decorationBox = { innerTextField ->
                    Box(
                        modifier = Modifier.wrapContentHeight(),
                        contentAlignment = Alignment.CenterStart,
                    ) {
                        // The hint shows only while the raw text is empty. It ignores
                        // visualTransformation, so a transformed empty value still shows the hint.
                        if (value.text.isEmpty()) {
                            Text(
                                text = hintText.asString(),
                                color = CoralTheme.colors.contentForegroundColorNeutralTetriary,
                                style = size.textStyle(),
                            )
                        }
                        // The inner field is drawn after the hint in the same Box, so the cursor
                        // and typed text sit on top of the hint.
                        innerTextField()
                    }
                },
            )

            TextFieldIcon(trailingIcon, size)
        }

        // Space between the textfield and the supporting text
        if (supportingText.isNotEmpty()) {
            Text(
                text = supportingText.asString(),
                modifier = Modifier.padding(top = CoralTheme.dimens.xxs),
                color = when {
                    // Supporting text turns negative only in the error state. Otherwise it uses
                    // the secondary color.
                    isError -> CoralTheme.colors.contentForegroundColorNegativePrimary
                    else -> CoralTheme.colors.contentForegroundColorNeutralSecondary
                },
                style = CoralTheme.typography.bodySm,
            )
        }
    }
}

@Composable
@SuppressWarnings("MagicNumber")
private fun TextFieldIcon(icon: (@Composable () -> Unit)?, size: TextFieldSize) {
    // The icon slot is as tall as the minimum field height and at least that wide, so a small icon
    // sits centered in a square area.
    icon?.let {
        Box(
            modifier = Modifier
                .height(size.minHeight())
                .widthIn(min = size.minHeight()),
            contentAlignment = Alignment.Center,
        ) {
            it()
        }
    } ?: Spacer(modifier = Modifier.width(size.textPadding()))
}

@Preview("CoralTextFieldPreview", showBackground = true)
@Composable
@SuppressWarnings("MagicNumber")
private fun Preview(
    @PreviewParameter(provider = TextFieldParamsProvider::class) params: TextFieldPreviewParams,
) {
    // Regular size uses the common icon size with s padding. Any other size uses xl with xs
    // padding.
    val (iconSize, iconPadding) = if (params.size == TextFieldSize.Regular) {
        CoralTheme.dimens.common.iconSize to CoralTheme.dimens.s
    } else {
        CoralTheme.dimens.xl to CoralTheme.dimens.xs
    }
    // A leading icon appears only in the error variants of the preview, so both the icon and
    // no-icon layouts get rendered.
    val leadingIcon: (@Composable () -> Unit)? = if (params.isError) {
        {
            Icon(
                painter = painterResource(R.drawable.ic_app_check),
                contentDescription = null,
                modifier = Modifier
                    .rippleClickable(shape = CoralTheme.shapes.roundedMd) { }
                    .padding(4.dp)
                    .size(iconSize),
                tint = CoralTheme.colors.actionForegroundColorNeutralNormal,
            )
        }
    } else {
        null
    }

    val trailingIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_app_close_circle),
            contentDescription = null,
            modifier = Modifier
                .rippleClickable(shape = CoralTheme.shapes.roundedSm) { }
                .padding(iconPadding)
                .size(iconSize),
            tint = CoralTheme.colors.actionForegroundColorNeutralNormal,
        )
    }

    CoralTheme {
        // The preview holds its own TextFieldValue so typing in interactive mode updates the
        // field.
        val valueState = remember { mutableStateOf(TextFieldValue()) }
        CoralTextField(
            modifier = Modifier,
            size = params.size,
            value = valueState.value,
            labelText = LabelText(
                text = UiText("Label"),
                isRequired = true,
            ),
            hintText = UiText("Hint"),
            isError = params.isError,
            enabled = false,
            leadingIcon = leadingIcon,
            trailingIcon = trailingIcon,
            onValueChange = { valueState.value = it },
        )
    }
}

/**
 * Applied only when the field is disabled.
 */
private const val ALPHA_DISABLE = 0.5f
private const val REQUIRED_SYMBOL = "*"
