/*
 * Renders a titled row through CoralTitledText, filling its trailing-icon slot with a fixed icon
 * and its subtitle slot with content driven by a TextErrorState. Both UiText values are turned
 * into strings during composition. Only state.isError decides the subtitle's look, and onClick is
 * handed over unchanged, so the caller decides when the row shows an error and what a click does.
 */
package ru.garrorel.cc3.presentation.base.composables.compound

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview

import ru.garrorel.cc3.presentation.base.composables.compound.items.CoralTitledText
import ru.garrorel.cc3.presentation.base.utils.UiText
import ru.garrorel.cc3.presentation.resources.R
import ru.garrorel.cc3.presentation.uikit.theme.CoralTheme

/**
 * A titled row with a trailing "more" icon and a bottom divider whose subtitle switches between neutral and error
 * styling. The `onClick` callback is passed on to `CoralTitledText`.
 */
@Composable
fun CoralSelectionTitledBlock(
    title: UiText,
    state: TextErrorState,
    onClick: () -> Unit
) {
    CoralTitledText(
        title = title.asString(),
        trailingIcon = {
            Icon(
                painter = painterResource(R.drawable.ic_more),
                contentDescription = null,
                modifier = Modifier.size(CoralTheme.dimens.l),
                tint = CoralTheme.colors.contentForegroundColorNeutralPrimary
            )
        },
        subtitle = {
            Row(verticalAlignment = Alignment.Top) {
                // In the error case a warning icon and an xs gap come before the text; otherwise
                // the text starts at the row's leading edge.
                if (state.isError) {
                    Icon(
                        painter = painterResource(R.drawable.ic_app_info),
                        contentDescription = null,
                        modifier = Modifier.size(CoralTheme.dimens.l),
                        tint = CoralTheme.colors.actionForegroundColorNegativeNormal,
                    )
                    Spacer(Modifier.width(CoralTheme.dimens.xs))
                }
                // The error branch uses the same negative colour as the icon tint, so icon and
                // text change together when isError flips.
                val textColor = if (state.isError) {
                    CoralTheme.colors.actionForegroundColorNegativeNormal
                } else {
                    CoralTheme.colors.contentForegroundColorNeutralSecondary
                }
                // If this text wraps, the Row's top alignment keeps the error icon level with its
                // first line.
                Text(
                    text = state.text.asString(),
                    color = textColor,
                    style = CoralTheme.typography.bodySm,
                )
            }
        },
        dividerAlignment = Alignment.BottomCenter,
        contentPadding = PaddingValues(horizontal = CoralTheme.dimens.l),
        onClick = onClick,
    )
}

@Preview(showBackground = true)
@Composable
fun CoralCityPopulatedPreview() {
    CoralTheme {
    }
}
