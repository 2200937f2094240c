/*
 * Shows a stock level for an Availability value as a small rounded bar with a coloured fill,
 * followed by a text label. Three exhaustive when expressions map the same four cases to the fill
 * colour, the fill fraction and the label string, so a new Availability case must be added to all
 * three.
 */
package ru.garrorel.cc3.presentation.base.composables.compound

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import ru.garrorel.cc3.domain.base.entities.catalog.Availability
import ru.garrorel.cc3.presentation.resources.R
import ru.garrorel.cc3.presentation.uikit.theme.CoralTheme

/**
 * Fractions of the track width passed to fillMaxWidth for the coloured fill.
 */
private const val NONE = 0f
private const val LITTLE = 0.25f
private const val MEDIUM = 0.5f
private const val MUCH = 1f

@Composable
fun CoralAvailability(
    modifier: Modifier = Modifier,
    availability: Availability
) = Row(modifier, Arrangement.Start, Alignment.Top) {
    // The clip comes last in the chain, so both child layers are cut to the rounded shape.
    Box(
        Modifier
            .align(Alignment.CenterVertically)
            .width(CoralTheme.dimens.xl)
            .height(CoralTheme.dimens.m)
            .clip(CoralTheme.shapes.rounded2Xs)
    ) {
        // The neutral track is drawn first, under the fill. matchParentSize takes the outer box's
        // size without affecting its measurement.
        Box(
            Modifier
                .matchParentSize()
                .background(CoralTheme.colors.contentBackgroundColorNeutralOnsubtle)
        )
        val color = when (availability) {
            Availability.HIGH -> CoralTheme.colors.contentBackgroundColorPositiveExplicit
            Availability.MEDIUM -> CoralTheme.colors.contentBackgroundColorWarningExplicit
            Availability.LOW -> CoralTheme.colors.contentBackgroundColorNegativeExplicit
            Availability.OUT_OF_STOCK -> CoralTheme.colors.interactionBackgroundColorGhostNormal
        }
        // For example, LOW gives 0.25, so the fill covers a quarter of the dimens.xl track.
        // OUT_OF_STOCK gives 0, so the fill has no width and only the track shows.
        val width = when (availability) {
            Availability.HIGH -> MUCH
            Availability.MEDIUM -> MEDIUM
            Availability.LOW -> LITTLE
            Availability.OUT_OF_STOCK -> NONE
        }
        Box(
            Modifier
                .fillMaxWidth(width)
                .fillMaxHeight()
                .background(color)
        )
    }
    Spacer(Modifier.width(CoralTheme.dimens.xs))
    val textRes = when (availability) {
        Availability.HIGH -> R.string.offices_availability_much
        Availability.MEDIUM -> R.string.offices_availability_medium
        Availability.LOW -> R.string.offices_availability_little
        Availability.OUT_OF_STOCK -> R.string.offices_availability_none
    }
    // The row aligns to the top, so the label is centred vertically on its own to line up with the
    // bar.
    Text(
        text = stringResource(textRes),
        modifier = Modifier.align(Alignment.CenterVertically),
        style = CoralTheme.typography.bodySm,
        color = CoralTheme.colors.contentForegroundColorNeutralSecondary
    )
}

@Preview
@Composable
private fun Preview() {
    CoralTheme {

    }
}
