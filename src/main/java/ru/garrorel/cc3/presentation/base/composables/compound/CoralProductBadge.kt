/*
 * Shows a badge's text as a single-line label on a circle-shaped pill filled with the badge's
 * background colour, using the badge's text colour and the theme's labelXs style.
 */
package ru.garrorel.cc3.presentation.base.composables.compound

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview

import ru.garrorel.cc3.presentation.uikit.theme.CoralTheme

@Composable
fun CoralProductBadge(
    modifier: Modifier = Modifier,
    badge: BadgeViewObject
) {
    // The caller's modifier goes first, so any size or padding it adds lies outside the pill,
    // while the padding after background sits inside it; long text is cut to one line with an
    // ellipsis.
    Text(
        text = badge.text,
        modifier = Modifier
            .then(modifier)
            .background(
                color = badge.backgroundColor,
                shape = CoralTheme.shapes.circle
            )
            .padding(
                horizontal = CoralTheme.dimens.s,
                vertical = CoralTheme.dimens.xxs
            ),
        color = badge.textColor,
        style = CoralTheme.typography.labelXs,
        maxLines = 1,
        overflow = TextOverflow.Ellipsis,
    )
}

@Preview
@Composable
private fun Preview() {
    CoralTheme {
        CoralProductBadge(
            badge = BadgeViewObject(
                text = "Хит",
                backgroundColor = CoralTheme.colors.contentBackgroundColorNegativeExplicit,
                textColor = CoralTheme.colors.contentForegroundColorNeutralInvertPrimary
            )
        )
    }
}
