package ru.garrorel.cc3.presentation.main

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import ru.garrorel.cc3.presentation.base.extensions.rippleClickable
import ru.garrorel.cc3.presentation.base.utils.UiText
import ru.garrorel.cc3.presentation.resources.R
import ru.garrorel.cc3.presentation.uikit.theme.CoralTheme

// Header row: a weighted title, and an optional clickable button
// with an optional label and an arrow icon.
@Composable
fun HeaderWithButton(
    text: UiText,
    buttonText: UiText,
    onClick: (() -> Unit)?
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = CoralTheme.dimens.l),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        // The weight gives the title only the width the button leaves, so a long title ellipsizes
        // on one line rather than pushing the button off the row.
        Text(
            modifier = Modifier.weight(1f),
            text = text.asString(),
            style = CoralTheme.typography.headingXxs,
            color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
        // A null onClick drops the whole button, and buttonText is then ignored.
        if (onClick != null) {
            // The padding comes after rippleClickable, so it lies inside the clickable, rounded
            // area and enlarges the touch target instead of spacing it from the title.
            Row(
                modifier = Modifier
                    .rippleClickable(CoralTheme.shapes.roundedSm, onClick)
                    .padding(CoralTheme.dimens.xs),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start,
            ) {
                // With an empty label only the arrow shows, with no spacers.
                if (buttonText.isNotEmpty()) {
                    Spacer(Modifier.width(CoralTheme.dimens.s))
                    Text(
                        text = buttonText.asString(),
                        color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
                        style = CoralTheme.typography.bodyMd,
                    )
                    Spacer(Modifier.width(CoralTheme.dimens.xs))
                }
                Icon(
                    painter = painterResource(R.drawable.ic_app_arrow_forward),
                    contentDescription = null,
                    modifier = Modifier.size(CoralTheme.dimens.common.iconSize),
                    tint = CoralTheme.colors.contentForegroundColorNeutralPrimary
                )
            }
        }
    }
}
