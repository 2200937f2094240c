/*
 * Wraps Material 3 HorizontalDivider so that thickness and color default to CoralTheme's line
 * dimension and neutral ghost active background color, passing the modifier through unchanged.
 */
package ru.garrorel.cc3.presentation.base.composables.simple.dividers

import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import ru.garrorel.cc3.presentation.uikit.theme.CoralTheme

@Composable
fun CoralHorizontalDivider(
    modifier: Modifier = Modifier,
    thickness: Dp = CoralTheme.dimens.line,
    color: Color = CoralTheme.colors.actionBackgroundColorNeutralGhostActive
) {
    HorizontalDivider(
        modifier = modifier,
        thickness = thickness,
        color = color
    )
}
