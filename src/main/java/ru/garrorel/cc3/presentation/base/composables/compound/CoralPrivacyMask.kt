/*
 * Hides content behind a mosaic of colored squares that fades in and out. When isMasked changes,
 * one float animates toward 1 or 0. The content's layer alpha is 1 minus that value, and a Canvas
 * drawn over it uses the value itself, so the two cross-fade. The Canvas is composed only while
 * the value is above zero. The preview toggles the mask when its label is tapped.
 */
package ru.garrorel.cc3.presentation.base.composables.compound

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.tooling.preview.Preview
import kotlin.math.ceil
import kotlin.math.min
import kotlin.random.Random
import ru.garrorel.cc3.presentation.uikit.theme.CoralTheme

/**
 * Caps the blend fraction, so every square lands between backgroundColor and 70% of the way toward
 * maskColor.
 */
private const val RANDOM_COLOR_RATIO_MAX = 0.7f
private const val RANDOM_SEED = 42

@Composable
fun CoralPrivacyMask(
    isMasked: Boolean,
    maskColor: Color = CoralTheme.colors.contentBackgroundColorNeutralExplicit,
    backgroundColor: Color = CoralTheme.colors.actionBackgroundColorNeutralInvertNormal,
    content: @Composable () -> Unit,
) {
    val targetAlpha = if (isMasked) 1.0f else 0.0f

    val animatedAlpha by animateFloatAsState(
        targetValue = targetAlpha,
        animationSpec = tween(),
    )

    // The generator is created once and never reseeded. Each run of the draw block continues its
    // sequence, so a redraw can paint different shades than the previous one.
    val random = remember { Random(RANDOM_SEED) }
    val sizeDp = CoralTheme.dimens.s

    Box(modifier = Modifier) {
        Box(
            modifier = Modifier.graphicsLayer(alpha = 1f - animatedAlpha)
        ) {
            content()
        }

        // Once the fade-out reaches exactly zero, the mask is removed from composition and only
        // the content is drawn.
        if (animatedAlpha > 0f) {
            Canvas(
                modifier = Modifier
                    .padding(CoralTheme.dimens.line)
                    .matchParentSize()
                    .clip(CoralTheme.shapes.rounded2Xs)
                    .graphicsLayer {
                        // Setting alpha inside the layer block updates the layer on each animation
                        // frame.
                        this.alpha = animatedAlpha
                    },
            ) {
                // Covers the area with a grid of squares in random shades between the two colors
                val columns = ceil(size.width / sizeDp.toPx()).toInt()
                val rows = ceil(size.height / sizeDp.toPx()).toInt()

                for (x in 0 until columns) {
                    for (y in 0 until rows) {
                        val xPos = x * sizeDp.toPx()
                        val yPos = y * sizeDp.toPx()

                        // The extra pixel makes each square overlap its neighbour so no gaps
                        // appear between squares. The min trims the last square to the space left.
                        // In the example, the last column starts at x = 96, so its width is
                        // min(17, 4) = 4.
                        val currentPixelWidth = min(sizeDp.toPx() + 1f, size.width - xPos)
                        val currentPixelHeight = min(sizeDp.toPx() + 1f, size.height - yPos)
                        // A random value is taken for every cell, including any cell the guard
                        // below skips.
                        val color = lerp(
                            start = backgroundColor,
                            stop = maskColor,
                            fraction = random.nextFloat() * RANDOM_COLOR_RATIO_MAX,
                        )

                        // Only cells with a positive width and height are drawn.
                        if (currentPixelWidth > 0 && currentPixelHeight > 0) {
                            drawRect(
                                color = color,
                                topLeft = Offset(xPos, yPos),
                                size = Size(currentPixelWidth, currentPixelHeight)
                            )
                        }
                    }
                }
            }
        }
    }
}

@Preview
@Composable
private fun Preview() {
    CoralTheme {
        // The label click below flips this flag, which drives the mask's animation.
        var inMaskedState by remember { mutableStateOf(false) }

        Column {
            BasicText(
                text = "В состоянии маскировки",
                modifier = Modifier.clickable {
                    inMaskedState = !inMaskedState
                },
            )
            Box(
                modifier = Modifier
                    .padding(CoralTheme.dimens.s)
            ) {
                CoralPrivacyMask(
                    isMasked = inMaskedState,
                ) {
                    Column {
                        BasicText(text = "** ** ***")
                        Spacer(modifier = Modifier.height(CoralTheme.dimens.s))
                        BasicText(text = "Описание")
                    }
                }
            }
        }
    }
}
