package ru.garrorel.cc3.presentation.main

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import ru.garrorel.cc3.presentation.base.composables.compound.CoralAsyncImage
import ru.garrorel.cc3.presentation.uikit.theme.CoralTheme

// Encyclopedia block of the main screen: a clipped promo image, followed by a
// bottom-arranged column with the title, subtitle and two section labels.
@Composable
internal fun EncyclopediaBlock(encyclopedia: State.EncyclopediaViewObject) {
    // Padding comes before height and clip, so the fixed banner height and the rounded clip apply
    // inside the margin, and corners are rounded within it.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(CoralTheme.dimens.l)
            .height(CoralTheme.dimens.main.promoBannerHeight)
            .clip(CoralTheme.shapes.roundedMd),
        contentAlignment = Alignment.TopStart,
    ) {
        CoralAsyncImage(
            modifier = Modifier.fillMaxSize(),
            resource = encyclopedia.imageUrl,
        )
    }

    // This Column is a sibling of the Box, not nested in it, so where it sits relative to the
    // image depends on the caller's layout.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(CoralTheme.dimens.l),
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = encyclopedia.title,
            color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
            style = CoralTheme.typography.headingXs,
        )
        Text(
            text = encyclopedia.subTitle,
            modifier = Modifier.padding(top = CoralTheme.dimens.l),
            color = CoralTheme.colors.contentForegroundColorNeutralSecondary,
            style = CoralTheme.typography.bodyMd,
        )
        // Both section labels are fixed text, not taken from the view object.
        Text(
            text = "Ингридиенты",
            modifier = Modifier.padding(top = CoralTheme.dimens.l),
            color = CoralTheme.colors.actionForegroundColorNeutralNormal,
            style = CoralTheme.typography.labelLg,
        )
        Text(
            text = "Клинические исследования",
            modifier = Modifier.padding(top = CoralTheme.dimens.l),
            color = CoralTheme.colors.actionForegroundColorNeutralNormal,
            style = CoralTheme.typography.labelLg,
        )
    }
}
