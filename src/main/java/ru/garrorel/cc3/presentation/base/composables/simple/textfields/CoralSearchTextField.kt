/*
 * Wraps CoralTextField as a single-line search field that keeps its own text in saveable state and
 * passes every change to the caller through onValueChange. A search icon is always shown at the
 * start. A clear icon is shown at the end only while the text is non-empty; tapping it empties the
 * text, clears focus and reports the empty string. The keyboard shows a Done action, and any IME
 * action clears focus. Icon size and padding depend on the chosen TextFieldSize.
 */
package ru.garrorel.cc3.presentation.base.composables.simple.textfields

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import ru.garrorel.cc3.presentation.base.extensions.rippleClickable
import ru.garrorel.cc3.presentation.base.utils.UiText
import ru.garrorel.cc3.presentation.resources.R
import ru.garrorel.cc3.presentation.uikit.theme.CoralTheme

@Composable
fun CoralSearchTextField(
    modifier: Modifier = Modifier,
    size: TextFieldSize = TextFieldSize.Regular,
    focusRequester: FocusRequester? = null,
    hintText: UiText = UiText.EMPTY,
    onValueChange: (String) -> Unit
) {
    val local = LocalFocusManager.current
    // Holds the text here so it is kept across configuration changes; the caller only observes it
    // through onValueChange.
    val localFilter = rememberSaveable { mutableStateOf("") }
    // Regular uses the theme's common icon size with xs padding; every other size uses xl with s
    // padding.
    val (iconSize, iconPadding) = if (size == TextFieldSize.Regular) {
        CoralTheme.dimens.common.iconSize to CoralTheme.dimens.xs
    } else {
        CoralTheme.dimens.xl to CoralTheme.dimens.s
    }
    val options = KeyboardOptions(
        capitalization = KeyboardCapitalization.Sentences,
        imeAction = ImeAction.Done,
    )
    // Keyed on the focus manager, so the actions object is rebuilt only when it changes; onAny
    // handles Done and every other IME action in the same way.
    val actions = remember(local) {
        KeyboardActions(onAny = { local.clearFocus() })
    }
    // onValueChange is a key, so a new callback from the caller replaces this lambda and the old
    // callback is not kept. The state is written first, so the caller receives exactly the value
    // that the field will show.
    val onChange = remember(localFilter, onValueChange) {
        { value: String ->
            localFilter.value = value
            onValueChange(localFilter.value)
        }
    }
    CoralTextField(
        modifier = modifier,
        size = size,
        value = localFilter.value,
        hintText = hintText,
        onValueChange = onChange,
        focusRequester = focusRequester,
        maxLines = 1,
        leadingIcon = {
            Icon(
                modifier = Modifier
                    .padding(iconPadding)
                    .size(iconSize),
                tint = CoralTheme.colors.actionForegroundColorNeutralNormal,
                painter = painterResource(id = R.drawable.ic_app_search),
                contentDescription = null
            )
        },
        trailingIcon = {
            if (localFilter.value.isNotEmpty()) {
                val shape = CoralTheme.shapes.roundedSm
                // Same keys as onChange, so a new caller callback also rebuilds this click
                // handler.
                val onClick = remember(localFilter, local, onValueChange) {
                    {
                        // Text is reset before the callback, so onValueChange always receives an
                        // empty string here.
                        localFilter.value = ""
                        // Focus is cleared before the callback runs, so the caller sees the field
                        // already unfocused when it handles the empty query.
                        local.clearFocus()
                        onValueChange(localFilter.value)
                    }
                }
                Icon(
                    modifier = Modifier
                        .rippleClickable(shape = shape, onClick = onClick)
                        .padding(iconPadding)
                        .size(iconSize),
                    tint = CoralTheme.colors.actionForegroundColorNeutralNormal,
                    painter = painterResource(id = R.drawable.ic_app_close_m),
                    contentDescription = null
                )
            }
        },
        keyboardOptions = options,
        keyboardActions = actions,
    )
}

/**
 * Uses the default size and an empty hint, with a callback that does nothing, so only the
 * appearance is shown.
 */
@Composable
private fun Preview() {
    CoralTheme {
        CoralSearchTextField {

        }
    }
}
