package ru.garrorel.cc3.presentation.catalog.product_details

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.garrorel.cc3.presentation.base.composables.compound.BadgeViewObject
import ru.garrorel.cc3.presentation.base.composables.compound.CoralProductBadge
import ru.garrorel.cc3.presentation.base.utils.UiText
import ru.garrorel.cc3.presentation.uikit.theme.CoralTheme

@Composable
fun BadgesBlock(badges: List<BadgeViewObject>) {
    // Returning before FlowRow means an empty list adds no padded, blank row to the layout.
    if (badges.isEmpty()) return
    // Badges wrap onto new lines when the width runs out; the same s gap separates badges within a
    // row and wrapped rows.
    FlowRow(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = CoralTheme.dimens.l,
                vertical = CoralTheme.dimens.m,
            ),
        horizontalArrangement = Arrangement.spacedBy(CoralTheme.dimens.s),
        verticalArrangement = Arrangement.spacedBy(CoralTheme.dimens.s),
    ) {
        badges.forEach { badge ->
            CoralProductBadge(badge = badge)
        }
    }
}

@Composable
fun NameBlock(
    name: String,
    additional: UiText,
) {
    Column(
        modifier = Modifier.padding(horizontal = CoralTheme.dimens.l),
    ) {
        // Spacers give the vertical rhythm: l above the name, m between the two texts, s below.
        Spacer(Modifier.size(CoralTheme.dimens.l))
        Text(
            text = name,
            color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
            style = CoralTheme.typography.headingXs,
        )
        Spacer(Modifier.size(CoralTheme.dimens.m))
        // additional is resolved during composition through asString().
        Text(
            text = additional.asString(),
            color = CoralTheme.colors.contentForegroundColorNeutralSecondary,
            style = CoralTheme.typography.bodySm,
        )
        Spacer(Modifier.size(CoralTheme.dimens.s))
    }
}
