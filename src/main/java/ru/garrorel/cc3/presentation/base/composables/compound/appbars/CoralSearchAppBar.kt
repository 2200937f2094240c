/*
 * Renders a fixed-height horizontal bar holding a small search text field, optionally preceded by
 * a back icon. The text state is hoisted: the caller passes the current TextFieldValue and
 * receives each edit through onTextChange, so the field shows whatever value the caller passes
 * back in. The preview renders the bar inside the theme with a back handler, so the icon branch is
 * the one shown.
 */
package ru.garrorel.cc3.presentation.base.composables.compound.appbars

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.tooling.preview.Preview
import ru.garrorel.cc3.presentation.base.composables.simple.buttons.CoralIcon
import ru.garrorel.cc3.presentation.base.composables.simple.textfields.CoralMutableSearchTextField
import ru.garrorel.cc3.presentation.base.composables.simple.textfields.TextFieldSize
import ru.garrorel.cc3.presentation.resources.R
import ru.garrorel.cc3.presentation.uikit.theme.CoralTheme

@Composable
@Suppress("FunctionNaming")
fun CoralSearchAppBar(
    modifier: Modifier = Modifier,
    value: TextFieldValue,
    onTextChange: ((TextFieldValue) -> Unit),
    onBackClick: (() -> Unit)? = null,
) = Row(
    modifier = modifier
        .then(Modifier.height(CoralTheme.dimens.common.appBarHeight)),
    horizontalArrangement = Arrangement.Start,
    verticalAlignment = Alignment.CenterVertically,
) {
    // A null onBackClick hides the back icon, and the leading gap then becomes the single l spacer
    // instead of the icon plus an s spacer.
    if (onBackClick != null) {
        CoralIcon(
            modifier = Modifier.padding(horizontal = CoralTheme.dimens.s),
            icon = R.drawable.ic_app_arrow_back,
            tint = CoralTheme.colors.contentForegroundColorNeutralPrimary,
            onClick = onBackClick,
        )
        Spacer(Modifier.width(CoralTheme.dimens.s))
    } else {
        Spacer(Modifier.width(CoralTheme.dimens.l))
    }

    // The caller's modifier is applied only to the row, not to the field.
    CoralMutableSearchTextField(
        size = TextFieldSize.Small,
        value = value,
        onValueChanged = { onTextChange(it) },
    )
}

@Preview
@Composable
@Suppress("FunctionNaming")
private fun Preview() {
    // CoralTheme is needed because the bar reads its dimens and colors from it.
    CoralTheme {
        CoralSearchAppBar(
            value = TextFieldValue(),
            onTextChange = {},
            onBackClick = {},
        )
    }
}
