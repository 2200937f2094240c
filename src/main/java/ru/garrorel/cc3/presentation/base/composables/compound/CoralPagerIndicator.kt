/*
 * Draws a row of circular page dots, one per page, all tinted from indicatorColor, with the dot at
 * currentPage kept strong and the rest faded. An optional backgroundColor becomes a faint
 * circle-shaped pill behind the row, and when it is null the pill is transparent.
 */
package ru.garrorel.cc3.presentation.base.composables.compound

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview

import ru.garrorel.cc3.presentation.uikit.theme.CoralTheme

@Composable
fun CoralPagerIndicator(
    modifier: Modifier = Modifier,
    pageCount: Int,
    currentPage: Int,
    indicatorColor: Color,
    backgroundColor: Color? = null
) {
    Row(
        modifier = modifier.then(
            Modifier.background(
                backgroundColor?.copy(alpha = BACKGROUND_ALPHA) ?: Color.Transparent,
                shape = CoralTheme.shapes.circle
            ).padding(horizontal = CoralTheme.dimens.s)
        ),
        horizontalArrangement = Arrangement.spacedBy(CoralTheme.dimens.s),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A pageCount of zero or less draws no dots, and a currentPage outside 0 until pageCount
        // highlights none; with pageCount 3 and currentPage 0, the first dot gets alpha 0.94 and
        // the other two get 0.35.
        repeat(pageCount) { index ->
            val color = indicatorColor.copy(
                alpha = if (currentPage == index) ACTIVE_ALPHA else INACTIVE_ALPHA
            )
            // Padding comes before background, so the filled circle is only dimens.s across while
            // the row reserves an extra dimens.xs above and below it.
            Box(
                modifier = Modifier
                    .padding(vertical = CoralTheme.dimens.xs)
                    .background(color, CoralTheme.shapes.circle)
                    .size(CoralTheme.dimens.s)
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun CoralPagerIndicatorPreview() {
    CoralTheme {
        CoralPagerIndicator(
            currentPage = 0,
            pageCount = 3,
            indicatorColor = CoralTheme.colors.actionBackgroundColorPrimarySolidNormal,
            backgroundColor = CoralTheme.colors.actionBackgroundColorPrimarySubtleNormal
        )
    }
}

const val ACTIVE_ALPHA = 0.94f
const val INACTIVE_ALPHA = 0.35f
const val BACKGROUND_ALPHA = 0.35f
