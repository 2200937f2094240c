/*
 * Draws a loading skeleton: one column of grey blocks in CoralTheme colours, dimens and shapes,
 * with the shimmer modifier on the blocks that sit straight in the column. A wide image block
 * holding two small rounded badges comes first, then three narrow bars of falling width, a fourth
 * short bar and one tall full-width block. The composable takes no input and holds no state, so
 * every call gives the same layout.
 */
package ru.garrorel.cc3.presentation.base.composables.screens.placeholders

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import ru.garrorel.cc3.presentation.base.extensions.shimmer
import ru.garrorel.cc3.presentation.uikit.theme.CoralTheme

/**
 * Width divided by height of the top block, so a 360dp-wide block is 240dp tall.
 */
private const val IMAGE_RATIO = 1.5f

/**
 * Width and height of the first badge; the second badge is 10dp narrower.
 */
private val TEXT_SIZE_1 = DpSize(50.dp, 20.dp)

private val TEXT_SIZE_2 = DpSize(40.dp, 20.dp)

/**
 * The bars' fractions of the width left after their side padding; the third is used by two bars.
 */
private const val ITEM_FRACTION_1 = 0.5f

private const val ITEM_FRACTION_2 = 0.6f

private const val ITEM_FRACTION_3 = 0.3f

/**
 * Fixed height of the last block, whatever the screen height.
 */
private val DESCRIPTION_HEIGHT = 200.dp

@Composable
fun ProductDetailsPlaceholders() {
    // The column's solid background shows in the spacers and padding between the grey blocks.
    Column(
        modifier =
            Modifier
                .background(CoralTheme.colors.contentBackgroundColorDefaultSolidNormal),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // fillMaxWidth runs before aspectRatio, so the ratio works on the full width and the
        // height follows from it.
        Box(
            modifier =
                Modifier
                    .background(CoralTheme.colors.contentBackgroundColorNeutralDisable)
                    .fillMaxWidth()
                    .aspectRatio(IMAGE_RATIO)
                    .height(CoralTheme.dimens.xxl)
                    .shimmer(),
            contentAlignment = Alignment.TopStart,
        ) {
            // Start and top padding move the badges in from the block's top-left corner.
            Row(
                modifier =
                    Modifier.padding(
                        start = CoralTheme.dimens.l,
                        top = CoralTheme.dimens.m,
                    ),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // The badges have no shimmer call of their own; it is applied once on the
                // enclosing box.
                Box(
                    modifier =
                        Modifier
                            .size(TEXT_SIZE_1)
                            .background(
                                color = CoralTheme.colors.contentBackgroundColorNeutralDisable,
                                shape = CoralTheme.shapes.circle,
                            ),
                )

                // Inside a Row this square spacer acts as a horizontal gap of size s between the
                // two badges.
                Spacer(modifier = Modifier.size(CoralTheme.dimens.s))

                Box(
                    modifier =
                        Modifier
                            .size(TEXT_SIZE_2)
                            .background(
                                color = CoralTheme.colors.contentBackgroundColorNeutralDisable,
                                shape = CoralTheme.shapes.circle,
                            ),
                )
            }
        }

        Spacer(modifier = Modifier.size(CoralTheme.dimens.xl))

        // Padding comes before background and fillMaxWidth, so the grey fill is drawn inside the
        // padding and the fraction is taken of the reduced width. With 360dp and a padding of
        // 16dp, the bar is 0.5 × 328 = 164dp.
        Box(
            modifier =
                Modifier
                    .padding(horizontal = CoralTheme.dimens.l)
                    .background(
                        color = CoralTheme.colors.contentBackgroundColorNeutralDisable,
                        shape = CoralTheme.shapes.roundedXs,
                    )
                    .fillMaxWidth(ITEM_FRACTION_1)
                    .height(CoralTheme.dimens.xxl)
                    .shimmer(),
        )

        Spacer(modifier = Modifier.size(CoralTheme.dimens.l))

        // Same modifier order as the bar above, at 0.6 of the padded width and with the shorter
        // height l.
        Box(
            modifier =
                Modifier
                    .padding(horizontal = CoralTheme.dimens.l)
                    .background(
                        color = CoralTheme.colors.contentBackgroundColorNeutralDisable,
                        shape = CoralTheme.shapes.roundedXs,
                    )
                    .fillMaxWidth(ITEM_FRACTION_2)
                    .height(CoralTheme.dimens.l)
                    .shimmer(),
        )

        Spacer(modifier = Modifier.size(CoralTheme.dimens.l))

        Box(
            modifier =
                Modifier
                    .padding(horizontal = CoralTheme.dimens.l)
                    .background(
                        color = CoralTheme.colors.contentBackgroundColorNeutralDisable,
                        shape = CoralTheme.shapes.roundedXs,
                    )
                    .fillMaxWidth(ITEM_FRACTION_3)
                    .height(CoralTheme.dimens.l)
                    .shimmer(),
        )

        // The gap of size xxl around the fourth bar is wider than the gap of size l between the
        // first three bars.
        Spacer(modifier = Modifier.size(CoralTheme.dimens.xxl))

        Box(
            modifier =
                Modifier
                    .padding(horizontal = CoralTheme.dimens.l)
                    .background(
                        color = CoralTheme.colors.contentBackgroundColorNeutralDisable,
                        shape = CoralTheme.shapes.roundedXs,
                    )
                    .fillMaxWidth(ITEM_FRACTION_3)
                    .height(CoralTheme.dimens.xxl)
                    .shimmer(),
        )

        Spacer(modifier = Modifier.size(CoralTheme.dimens.xxl))

        // Without a fraction this block fills the whole width left inside its side padding.
        Box(
            modifier =
                Modifier
                    .padding(horizontal = CoralTheme.dimens.l)
                    .background(
                        color = CoralTheme.colors.contentBackgroundColorNeutralDisable,
                        shape = CoralTheme.shapes.roundedXs,
                    )
                    .fillMaxWidth()
                    .height(DESCRIPTION_HEIGHT)
                    .shimmer(),
        )
    }
}

/**
 * The composable reads its colours, dimens and shapes from CoralTheme, so the preview wraps it in
 * the theme.
 */
@Preview
@Composable
private fun Preview() {
    CoralTheme {
        ProductDetailsPlaceholders()
    }
}
