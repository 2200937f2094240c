/*
 * Draws a two-state switch on one Canvas: a pill-shaped track whose color flips once the animated
 * thumb passes halfway, plus a faint shadow circle and a thumb circle at the animated position.
 * The caller owns the checked state. A tap only reports the negated value through onCheckedChange,
 * and the thumb animates once the caller passes the new isChecked back in.
 */
package ru.garrorel.cc3.presentation.base.composables.simple

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp

import ru.garrorel.cc3.presentation.uikit.theme.CoralTheme

private val SIZE = DpSize(54.dp, 32.dp)
/**
 * Fraction of thumb travel (0 to 1) past which the track takes the checked color.
 */
private const val CHANGE_COLOR_POSITION = .5
private const val DURATION = 150

@Composable
fun CoralSwitch(
    modifier: Modifier = Modifier,
    isChecked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
) {
    var isChangeColor by remember { mutableStateOf(false) }
    val targetValue = if (isChecked) 1f else 0f
    // Runs from 0 (unchecked, thumb at left) to 1 (checked, thumb at right) over DURATION
    // milliseconds.
    val thumbPosition = animateFloatAsState(
        targetValue,
        tween(DURATION),
        label = "",
        finishedListener = {
          isChangeColor = !isChangeColor
        },
    )

    // The color changes partway through the animation rather than at its end: at 0.4 the unchecked
    // color still shows, and at 0.6 the checked one does.
    val backgroundColor =
        if (thumbPosition.value > CHANGE_COLOR_POSITION)
            CoralTheme.colors.actionBackgroundColorPrimarySolidNormal
        else
            CoralTheme.colors.interactionBorderColorNeutralHover
    val thumbColor = CoralTheme.colors.actionBackgroundColorNeutralInvertActive
    val padding = CoralTheme.dimens.xxs
    val backgroundModifier = Modifier
        .size(SIZE)
        .background(backgroundColor, CoralTheme.shapes.circle)
    val source = remember {
        MutableInteractionSource()
    }
    // Keyed on isChecked and the callback, so the remembered lambda always negates the current
    // value.
    val onClick = remember(isChecked, onCheckedChange) {
        {
            onCheckedChange(!isChecked)
        }
    }
    val drawModifier = modifier
        .then(
            backgroundModifier
                .clickable(
                    source,
                    indication = null,
                    onClick = onClick,
                )
        )
    // The State object is captured rather than its value, so the position is read at draw time.
    // For a 54x32 px canvas at position 0.5, the thumb center x is 16 + 0.5 * (54 - 32) = 27, the
    // middle.
    val onDraw = remember<DrawScope.() -> Unit>(thumbPosition, thumbColor, padding) {
        {
            // Thumb center moves from the left edge to the right edge as the animation progresses
            val thumbOffset = size.height / 2 +
                    thumbPosition.value * (size.width - size.height)

            // The shadow circle is drawn first so the thumb, inset by padding instead of 1 dp,
            // paints over it.
            drawCircle(
                color = SHADOW_COLOR,
                radius = size.height / 2 - 1.dp.toPx(),
                center = Offset(thumbOffset, size.height / 2),
            )

            drawCircle(
                color = thumbColor,
                radius = size.height / 2 - padding.toPx(),
                center = Offset(thumbOffset, size.height / 2),
            )
        }
    }

    Canvas(modifier = drawModifier, onDraw = onDraw)
}

@Preview
@Composable
private fun Preview() = CoralTheme {
}

/**
 * Black at a very low alpha, used only for the circle behind the thumb.
 */
private val SHADOW_COLOR = Color(0x0A000000)
