/*
 * Draws a loading skeleton for a sections screen: a shimmering search-bar block, then a grid of
 * image-and-title placeholder cards, all in one vertically scrolling column. The grid comes from
 * nested repeat loops of ROWS_COUNT rows, each with COLUMNS_COUNT equal-width cells, so 4 × 2 = 8
 * cards. Colors, shapes and spacing are read from CoralTheme, so the composable must run inside
 * CoralTheme, as the preview does.
 */
package ru.garrorel.cc3.presentation.base.composables.screens.placeholders

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.garrorel.cc3.presentation.base.extensions.shimmer
import ru.garrorel.cc3.presentation.uikit.theme.CoralTheme

private const val COLUMNS_COUNT = 2

private const val ROWS_COUNT = 4

/**
 * Public, unlike its neighbours; 1f makes each card image square.
 */
const val IMAGE_ASPECT_RATIO = 1f

private val TITLE_WIDTH = 120.dp

private val SEARCH_HEIGHT = 36.dp

@Composable
fun SectionsPlaceholders() {
    // The background comes before the padding, so it fills the full width including the horizontal
    // padding, while the content inside stays inset by dimens.l.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(color = CoralTheme.colors.contentBackgroundColorDefaultSolidNormal)
            .padding(horizontal = CoralTheme.dimens.l)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The padding comes before the background, so the xs vertical margin stays outside the
        // rounded shape; the shimmer is applied last, over the already drawn shape.
        Box(
            modifier = Modifier
                .padding(vertical = CoralTheme.dimens.xs)
                .background(
                    color = CoralTheme.colors.actionBackgroundColorNeutralGhostActive,
                    shape = CoralTheme.shapes.roundedSm
                )
                .fillMaxWidth()
                .height(SEARCH_HEIGHT)
                .shimmer()
        )

        Spacer(modifier = Modifier.height(CoralTheme.dimens.l))

        // Each pass emits a row followed by an xxl spacer, so the last row also ends with a
        // spacer.
        repeat(ROWS_COUNT) {
            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.spacedBy(CoralTheme.dimens.m),
                verticalAlignment = Alignment.Top,
            ) {
                repeat(COLUMNS_COUNT) {
                    // weight(1f) splits the row width equally between the cells, after the m gaps
                    // from spacedBy are taken out.
                    Column(
                        modifier = Modifier
                            .padding(top = CoralTheme.dimens.xs)
                            .weight(1f),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {

                        // fillMaxWidth followed by aspectRatio(1f) sets the height equal to the
                        // cell width.
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .aspectRatio(IMAGE_ASPECT_RATIO)
                                .background(
                                    color = CoralTheme.colors.contentBackgroundColorNeutralDisable,
                                    shape = CoralTheme.shapes.rounded2Xs
                                )
                                .shimmer()
                        )

                        Spacer(modifier = Modifier.size(CoralTheme.dimens.l))

                        // The title bar has a fixed width and no shape, so it has square corners
                        // and does not stretch with the cell.
                        Box(
                            modifier = Modifier
                                .align(Alignment.Start)
                                .width(TITLE_WIDTH)
                                .height(CoralTheme.dimens.l)
                                .background(
                                    color = CoralTheme.colors.contentBackgroundColorNeutralDisable
                                )
                                .shimmer()
                        )

                    }
                }
            }

            Spacer(modifier = Modifier.height(CoralTheme.dimens.xxl))
        }
    }
}

@Preview(showBackground = true)
@Composable
fun SectionsPlaceholdersPreview() {
    CoralTheme {
        SectionsPlaceholders()
    }
}
