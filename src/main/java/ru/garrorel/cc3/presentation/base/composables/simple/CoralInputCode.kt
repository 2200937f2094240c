/*
 * Draws a short numeric code entry: a text field with transparent text, cursor and selection takes
 * the keystrokes, and a row of CODE_LENGTH pin images centered over it shows how many characters
 * `code` holds. The caller owns the string: each edit goes out through onValueChange, and the
 * field shows the new value only once the caller passes it back as `code`. The same focusRequester
 * is attached to the outer box and to the text field, so the caller can move focus to the input.
 * Two previews render the filled and empty states.
 */
package ru.garrorel.cc3.presentation.base.composables.simple

import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.garrorel.cc3.presentation.resources.R
import ru.garrorel.cc3.presentation.uikit.theme.CoralTheme

/**
 * Only the number of pins depends on this; nothing in this file limits how many characters the
 * field accepts.
 */
const val CODE_LENGTH = 4

// An invisible text field takes the input; the row on top shows one pin per entered digit.
@Composable
fun CoralInputCode(
    modifier: Modifier = Modifier,
    code: String,
    focusRequester: FocusRequester,
    offsetX: Dp = 0.dp,
    onValueChange: (String) -> Unit,
    onDone: () -> Unit
) {
    Box(
        modifier = modifier.focusRequester(focusRequester)
    ) {
        // Transparent handle and highlight colors keep a selection in the hidden text from showing
        // up.
        CompositionLocalProvider(
            LocalTextSelectionColors provides TextSelectionColors(
                handleColor = Color.Transparent,
                backgroundColor = Color.Transparent
            )
        ) {
            // The field is controlled: it neither filters nor trims input, so any length limit
            // must come from the onValueChange handler.
            BasicTextField(
                modifier = Modifier
                    .focusRequester(focusRequester)
                    .fillMaxWidth(),
                value = code,
                onValueChange = {
                    onValueChange(it)
                },
                textStyle = TextStyle(Color.Transparent),
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.NumberPassword,
                    imeAction = ImeAction.Done
                ),
                keyboardActions = KeyboardActions(
                    onDone = {
                        onDone()
                    }
                ),
                visualTransformation = VisualTransformation.None,
                cursorBrush = SolidColor(Color.Transparent) //disable cursor
            )
        }
        // offsetX moves only the pins sideways; the text field underneath stays in place.
        Row(
            modifier = Modifier
                .align(Alignment.Center)
                .offset(x = offsetX),
            horizontalArrangement = Arrangement.spacedBy(CoralTheme.dimens.m),
            verticalAlignment = Alignment.Top,
        ) {
            // Pin `it` is enabled when `it < code.length`, so "12" lights pins 0 and 1 and leaves
            // 2 and 3 disabled, and a code longer than four characters still lights just four.
            repeat(CODE_LENGTH) {
                Image(
                    painter = painterResource(
                        id = if (it < code.length) {
                                R.drawable.img_pin_enable
                            } else {
                                R.drawable.img_pin_disable
                            }
                    ),
                    contentDescription = null,
                    modifier = Modifier.size(
                        CoralTheme.dimens.m
                    )
                )
            }
        }
    }
}

@Composable
@Preview(showSystemUi = true)
private fun PreviewFull() {
    // remember keeps one FocusRequester across recompositions of the preview.
    val focusRequester = remember {
        FocusRequester()
    }
    CoralTheme {
        // With "1234" all four pins show as enabled.
        CoralInputCode(
            code = "1234",
            focusRequester = focusRequester,
            onValueChange = {},
            onDone = {}
        )
    }
}

@Composable
@Preview(showSystemUi = true)
private fun PreviewEmpty() {
    val focusRequester = remember {
        FocusRequester()
    }
    CoralTheme {
        // An empty code leaves every pin disabled.
        CoralInputCode(
            code = "",
            focusRequester = focusRequester,
            onValueChange = {},
            onDone = {}
        )
    }
}
