/*
 * Draws a full-width clickable row with a text label at the start and an optional tinted icon at
 * the end, with colours, type, spacing and shapes taken from CoralTheme. The caller's modifier is
 * chained after the built-in width, ripple and padding. The preview shows one item without an
 * icon.
 */
package ru.garrorel.cc3.presentation.base.composables.compound.items

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import ru.garrorel.cc3.presentation.base.extensions.rippleClickable
import ru.garrorel.cc3.presentation.base.utils.UiText
import ru.garrorel.cc3.presentation.uikit.theme.CoralTheme

@Composable
fun CoralItem(
    modifier: Modifier = Modifier,
    text: UiText,
    icon: Int? = null,
    onClick: () -> Unit = {}
) {
    // The ripple comes before the padding, so the touch area includes the padding. The caller's
    // modifier comes last, so its size or padding applies inside the built-in padding.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .rippleClickable(shape = CoralTheme.shapes.rectangle, onClick = { onClick() })
            .padding(all = CoralTheme.dimens.l)
            .then(modifier),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = text.asString(),
            color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
            style = CoralTheme.typography.bodyMd
        )
        // The icon is a drawable resource id, and null draws no icon. SpaceBetween keeps the icon
        // at the far edge, and the null contentDescription leaves it out of accessibility.
        if (icon != null) {
            Icon(
                painter = painterResource(id = icon),
                contentDescription = null,
                modifier = Modifier.size(CoralTheme.dimens.common.iconSize),
                tint = CoralTheme.colors.contentForegroundColorNeutralPrimary
            )
        }
    }
}

@Preview(apiLevel = 31, widthDp = 412)
@Composable
private fun Preview() {
    CoralTheme {
        // With no icon passed, only the text branch renders.
        CoralItem(
            text = UiText(text = "ewe"),
            onClick = { }
        )
    }
}
