/*
 * Draws a loading skeleton for a product list: a shimmering heading bar above a two-column grid of
 * placeholder product cards. ProductListPlaceholders lays out the heading and the grid, and calls
 * Item once per grid cell. Every shape reads its colours, sizes and corner radius from CoralTheme,
 * so it must be composed inside CoralTheme, as the preview does. Nothing here holds state or takes
 * input.
 */
package ru.garrorel.cc3.presentation.base.composables.screens.placeholders

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import ru.garrorel.cc3.presentation.base.extensions.shimmer
import ru.garrorel.cc3.presentation.uikit.theme.CoralTheme

/**
 * Four cards in GRID_SPAN columns fill two complete rows.
 */
private const val ITEMS_COUNT = 4
private const val GRID_SPAN = 2
/**
 * Width-to-height ratio of the card image: a cell 170dp wide gives an image 200dp tall.
 */
private const val IMAGE_RATIO = 0.85f
/**
 * Each width fraction applies to the width left after that box's horizontal padding.
 */
private const val TITLE_FRACTION = 0.7f
private const val ITEM_FRACTION_1 = 0.5f
private const val ITEM_FRACTION_2 = 0.9f
private const val ITEM_FRACTION_3 = 0.2f

@Composable
internal fun ProductListPlaceholders() {
    Column(
        modifier = Modifier.background(CoralTheme.colors.contentBackgroundColorDefaultSolidNormal),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Padding comes before background, so the grey fill and shimmer cover only the inner bar
        // and not the margin around it. fillMaxWidth comes after padding, so the bar takes 70% of
        // the remaining width.
        Box(
            modifier = Modifier
                .padding(vertical = CoralTheme.dimens.xl, horizontal = CoralTheme.dimens.l)
                .background(CoralTheme.colors.contentBackgroundColorNeutralDisable)
                .fillMaxWidth(TITLE_FRACTION)
                .height(CoralTheme.dimens.xxl)
                .shimmer()
        )

        // With a fixed column count, the two cells share the width equally after the side padding
        // and the m gap between them.
        LazyVerticalGrid(
            columns = GridCells.Fixed(GRID_SPAN),
            contentPadding = PaddingValues(horizontal = CoralTheme.dimens.l),
            verticalArrangement = Arrangement.spacedBy(CoralTheme.dimens.l),
            horizontalArrangement = Arrangement.spacedBy(CoralTheme.dimens.m)
        ) {
            // Items need no keys, since every placeholder is identical.
            items(ITEMS_COUNT) {
                Item()
            }
        }
    }
}

/**
 * Stacks an image block and three bars at 50%, 90% and 20% of the cell width.
 */
@Composable
internal fun Item() {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // With no explicit width, aspectRatio takes the full cell width and derives the height
        // from it.
        Box(
            modifier = Modifier
                .aspectRatio(IMAGE_RATIO)
                .background(
                    color = CoralTheme.colors.contentBackgroundColorNeutralDisable,
                    shape = CoralTheme.shapes.rounded2Xs
                )
                .shimmer()
        )

        Spacer(modifier = Modifier.height(CoralTheme.dimens.l))

        // Padding comes before fillMaxWidth and background, so the bar is inset by xs on each side
        // and its fraction measures the cell width minus twice xs.
        Box(
            modifier = Modifier
                .padding(horizontal = CoralTheme.dimens.xs)
                .fillMaxWidth(ITEM_FRACTION_1)
                .height(CoralTheme.dimens.xxl)
                .background(CoralTheme.colors.contentBackgroundColorNeutralDisable)
                .shimmer()
        )

        Spacer(modifier = Modifier.height(CoralTheme.dimens.xxl))

        Box(
            modifier = Modifier
                .padding(horizontal = CoralTheme.dimens.xs)
                .fillMaxWidth(ITEM_FRACTION_2)
                .height(CoralTheme.dimens.l)
                .background(CoralTheme.colors.contentBackgroundColorNeutralDisable)
                .shimmer()
        )

        Spacer(modifier = Modifier.height(CoralTheme.dimens.l))

        Box(
            modifier = Modifier
                .padding(horizontal = CoralTheme.dimens.xs)
                .fillMaxWidth(ITEM_FRACTION_3)
                .height(CoralTheme.dimens.l)
                .background(CoralTheme.colors.contentBackgroundColorNeutralDisable)
                .shimmer()
        )

        // Adds space below the last bar, on top of the grid's l spacing between rows.
        Spacer(modifier = Modifier.height(CoralTheme.dimens.m))
    }
}

@Preview
@Composable
private fun Preview() {
    // Supplies the theme values that the placeholders read.
    CoralTheme {
        ProductListPlaceholders()
    }
}
