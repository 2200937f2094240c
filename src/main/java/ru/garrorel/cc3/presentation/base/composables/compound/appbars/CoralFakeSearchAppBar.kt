/*
 * Draws a search-style app bar: a row fixed to the theme's app-bar height, holding an optional
 * back icon followed by a small text field with a search icon. Taps on the field go to onClick and
 * taps on the back icon go to onBackClick. The bar holds no state of its own.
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
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.garrorel.cc3.presentation.base.composables.simple.buttons.CoralIcon
import ru.garrorel.cc3.presentation.base.composables.simple.textfields.CoralFakeTextField
import ru.garrorel.cc3.presentation.base.composables.simple.textfields.TextFieldSize
import ru.garrorel.cc3.presentation.base.utils.UiText
import ru.garrorel.cc3.presentation.base.utils.textUiText
import ru.garrorel.cc3.presentation.resources.R
import ru.garrorel.cc3.presentation.uikit.theme.CoralTheme

@Suppress("ModifierMissing")
@Composable
fun CoralFakeSearchAppBar(
    modifier: Modifier = Modifier,
    hint: UiText = UiText.EMPTY,
    onClick: () -> Unit,
    onBackClick: (() -> Unit)? = null,
) {
    Row(
        modifier = modifier
            .height(CoralTheme.dimens.common.appBarHeight),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The back icon is shown only when onBackClick is non-null. A null callback drops the icon
        // and uses a wider leading gap instead.
        if (onBackClick != null) {
            CoralIcon(
                modifier = Modifier.padding(horizontal = CoralTheme.dimens.s, vertical = 0.dp),
                icon = R.drawable.ic_app_arrow_back,
                tint = CoralTheme.colors.contentForegroundColorNeutralPrimary,
                onClick = onBackClick,
            )
            // A gap of size s after the icon keeps the field from touching it.
            Spacer(modifier = Modifier.width(CoralTheme.dimens.s))
        } else {
            // With no back icon, a gap of size l keeps the field away from the row's start edge.
            Spacer(modifier = Modifier.width(CoralTheme.dimens.l))
        }
        // Vertical padding of xs keeps the field inside the fixed row height instead of filling it
        // from edge to edge.
        CoralFakeTextField(
            modifier = Modifier.padding(horizontal = 0.dp, vertical = CoralTheme.dimens.xs),
            size = TextFieldSize.Small,
            hintText = hint,
            leadingIcon = {
                CoralIcon(icon = R.drawable.ic_app_search, tint = CoralTheme.colors.contentForegroundColorNeutralDisable)
            },
            onClick = onClick,
        )
    }
}

@Preview
@Composable
private fun Preview() {
    // The preview passes no onBackClick, so it shows the variant with the l-sized leading gap.
    CoralTheme {
        CoralFakeSearchAppBar(
            hint = "Hint".textUiText(),
            onClick = {},
        )
    }
}
