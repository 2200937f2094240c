/*
 * Shows one selectable product option as a clickable remote image framed by a rounded border whose
 * colour, width and inner padding depend on whether the option is active. When the option is
 * unavailable, the image is faded and struck through with a diagonal line. The line is drawn as a
 * wide stroke in the background colour with a thin border-coloured stroke over it.
 */
package ru.garrorel.cc3.presentation.catalog.product_details.components

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp

import ru.garrorel.cc3.presentation.base.composables.compound.CoralAsyncImage
import ru.garrorel.cc3.presentation.base.extensions.rippleClickable
import ru.garrorel.cc3.presentation.base.extensions.thenIf
import ru.garrorel.cc3.presentation.catalog.product_details.State
import ru.garrorel.cc3.presentation.uikit.theme.CoralTheme

/**
 * Applied only to unavailable options. The alpha modifier comes after the stroke modifier, so only
 * the image fades and the strike line keeps full opacity.
 */
private const val UNAVAILABLE_ALPHA = 0.5f
/**
 * Set last in the chain, inside the padding, so the image itself is always 74 by 58 dp and the
 * padding and border add to the outer size.
 */
private val IMAGE_SIZE = DpSize(74.dp, 58.dp)

@Composable
fun CoralProductOption(
    option: State.OptionViewObject,
    onClick: () -> Unit,
) {

    val borderColor =
        if (option.isActive)
            CoralTheme.colors.contentBorderColorPositiveExplicit
        else
            CoralTheme.colors.contentBorderColorNeutralExplicit
    // Active options get the thicker xxs border; inactive ones get a single line width.
    val borderWith =
        if (option.isActive) CoralTheme.dimens.xxs
        else CoralTheme.dimens.line
    // Inactive options also get an outer vertical padding of one line width, applied before the
    // border in the chain.
    val padding =
        if (option.isActive) CoralTheme.dimens.xs
        else CoralTheme.dimens.xxs + CoralTheme.dimens.line
    val innerStrokeWidth = CoralTheme.dimens.line
    val outerStrokeWidth = CoralTheme.dimens.xs
    val strokePadding = CoralTheme.dimens.m
    val backgroundColor = CoralTheme.colors.contentBackgroundColorDefaultSolidNormal

    CoralAsyncImage(
        modifier = Modifier
            .thenIf(!option.isActive) { padding(vertical = CoralTheme.dimens.line) }
            .rippleClickable(CoralTheme.shapes.roundedXs, onClick)
            .border(borderWith, borderColor, CoralTheme.shapes.roundedXs)
            .thenIf(!option.isAvailable) {
                // Strikes the unavailable option through with a diagonal line
                val drawStroke: ContentDrawScope.() -> Unit = remember(
                    strokePadding,
                    backgroundColor,
                    outerStrokeWidth,
                    borderColor,
                    innerStrokeWidth
                ) {
                    {
                        // Converted inside the draw scope, where density is available. The inset
                        // only shifts x, so the line runs from the top edge near the right corner
                        // to the bottom edge near the left corner.
                        val strokePaddingPx = strokePadding.toPx()
                        drawContent()
                        // Drawn first and wider (xs), so it clears a band of background colour
                        // around the thin border-coloured line drawn next.
                        drawLine(
                            backgroundColor,
                            start = Offset(size.width - strokePaddingPx, y = 0f),
                            end = Offset(strokePaddingPx, size.height),
                            strokeWidth = outerStrokeWidth.toPx()
                        )
                        drawLine(
                            borderColor,
                            start = Offset(size.width - strokePaddingPx, y = 0f),
                            end = Offset(strokePaddingPx, size.height - 0f),
                            strokeWidth = innerStrokeWidth.toPx()
                        )
                    }
                }

                // The stroke lambda runs after drawContent, so both lines sit on top of the faded
                // image.
                drawWithContent(drawStroke)
            }
            .thenIf(!option.isAvailable) { alpha(UNAVAILABLE_ALPHA) }
            .padding(padding)
            .size(IMAGE_SIZE),
        url = option.value
    )
}

@Preview
@Composable
private fun Preview() {
    CoralTheme {
        Column(modifier = Modifier.fillMaxWidth()) {

        }
    }
}
