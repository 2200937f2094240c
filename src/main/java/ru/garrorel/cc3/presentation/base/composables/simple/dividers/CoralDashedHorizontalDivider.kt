/*
 * Draws a dashed horizontal line on a Compose Canvas, with thickness, dash length, gap length and
 * color defaulting to CoralTheme tokens; the preview renders a 100 dp wide, 2 dp thick sample.
 */
package ru.garrorel.cc3.presentation.base.composables.simple.dividers

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.garrorel.cc3.presentation.uikit.theme.CoralTheme

@Composable
fun CoralDashedHorizontalDivider(
    modifier: Modifier = Modifier,
    thickness: Dp = CoralTheme.dimens.line,
    dashWidth: Dp = CoralTheme.dimens.xxs,
    gapWidth: Dp = CoralTheme.dimens.xxs,
    color: Color = CoralTheme.colors.actionForegroundColorPrimaryNormal
) {
    // The canvas is exactly one stroke tall, and its width comes only from the caller's modifier.
    Canvas(modifier.height(thickness)) {
        // The intervals alternate one dash and one gap; with phase 0 the pattern starts on a dash
        // at x = 0, so 4 px dashes and 4 px gaps cover 0–4, 8–12 and so on.
        val pathEffect = PathEffect.dashPathEffect(
            intervals = floatArrayOf(dashWidth.toPx(), gapWidth.toPx()),
            phase = 0f
        )
        // Line runs through the vertical center of the canvas
        val y = thickness.toPx() / 2
        drawLine(
            color = color,
            start = Offset(0f, y),
            end = Offset(size.width, y),
            strokeWidth = thickness.toPx(),
            pathEffect = pathEffect
        )
    }
}

@Preview
@Composable
private fun Preview() {
    CoralTheme {
        CoralDashedHorizontalDivider(
            modifier = Modifier.width(100.dp),
            thickness = 2.dp
        )
    }
}
