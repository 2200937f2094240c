/*
 * Renders a single-line search field on top of CoralTextField, with the caller owning the text:
 * the current value comes in as a parameter, and every edit, including clearing, goes back only
 * through onValueChanged. On first composition the field asks for focus, and both the keyboard
 * Done action and the clear icon drop it again. The leading search icon scales with the field
 * size, and a trailing clear icon appears only while there is text.
 */
package ru.garrorel.cc3.presentation.base.composables.simple.textfields

import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.TextFieldValue
import ru.garrorel.cc3.presentation.base.extensions.rippleClickable
import ru.garrorel.cc3.presentation.base.utils.UiText
import ru.garrorel.cc3.presentation.resources.R
import ru.garrorel.cc3.presentation.uikit.theme.CoralTheme

@Composable
fun CoralMutableSearchTextField(
    modifier: Modifier = Modifier,
    size: TextFieldSize = TextFieldSize.Regular,
    value: TextFieldValue = TextFieldValue(""),
    hintText: UiText = UiText.EMPTY,
    onValueChanged: (TextFieldValue) -> Unit,
) {
    val focusRequester = remember { FocusRequester() }
    // Keyed on Unit, so the focus request runs once when the field enters composition and is not
    // repeated on recomposition. requestFocus needs the requester attached to a focusable element
    // by the time this runs.
    LaunchedEffect(key1 = Unit) {
        focusRequester.requestFocus()
    }
    val focusManager = LocalFocusManager.current

    // Regular pairs the theme's common icon size with xs padding. Every other size falls into the
    // else branch and gets xl with s padding.
    val (iconSize, iconPadding) = when (size) {
        TextFieldSize.Regular ->
            CoralTheme.dimens.common.iconSize to CoralTheme.dimens.xs
        else ->
            CoralTheme.dimens.xl to CoralTheme.dimens.s
    }

    CoralTextField(
        modifier = modifier,
        size = size,
        value = value,
        hintText = hintText,
        maxLines = 1,
        focusRequester = focusRequester,
        keyboardOptions = KeyboardOptions(
            capitalization = KeyboardCapitalization.Sentences,
            imeAction = ImeAction.Done
        ),
        keyboardActions = KeyboardActions {
            // Done only clears focus and submits nothing, so the query reaches the caller solely
            // through onValueChanged as it is typed.
            focusManager.clearFocus()
        },
        onValueChange = {
            onValueChanged.invoke(it)
        },
        leadingIcon = {
            Icon(
                painter = painterResource(R.drawable.ic_app_search),
                contentDescription = null,
                tint = CoralTheme.colors.actionForegroundColorNeutralNormal,
                modifier = Modifier
                    .padding(iconPadding)
                    .size(iconSize)
            )
        },
        trailingIcon = {
            if (value.text.isNotEmpty()) {
                // Composed only while the text is non-empty, so the clear action cannot fire on an
                // already empty field.
                Icon(
                    painter = painterResource(R.drawable.ic_app_close_m),
                    contentDescription = null,
                    tint = CoralTheme.colors.actionForegroundColorNeutralNormal,
                    modifier = Modifier
                        .rippleClickable(shape = CoralTheme.shapes.roundedSm) {
                            // Focus is dropped before the empty value is reported, so clearing
                            // also ends editing instead of leaving the field focused.
                            focusManager.clearFocus()
                            // A fresh TextFieldValue has empty text with the cursor at the start,
                            // so it replaces both the text and any selection.
                            onValueChanged(TextFieldValue())
                        }
                        .padding(
                            horizontal = CoralTheme.dimens.s
                        )
                        .size(CoralTheme.dimens.common.iconSize)
                )
            }
        }
    )
}

@PreviewLightDark
@Composable
private fun Preview() {
    CoralTheme {
        Box(modifier = Modifier.background(CoralTheme.colors.contentBackgroundColorDefaultSolidNormal)) {

        }
    }
}
