package ru.garrorel.cc3.presentation.profile.profile_edit._main

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import ru.garrorel.cc3.presentation.base.composables.compound.items.CoralTitledText
import ru.garrorel.cc3.presentation.base.composables.simple.dividers.CoralHorizontalDivider
import ru.garrorel.cc3.presentation.resources.R
import ru.garrorel.cc3.presentation.uikit.theme.CoralTheme

/**
 * One tappable profile field: tapping anywhere on the row calls onClick.
 */
@Composable
fun ProfileEditItem(
    @StringRes titleResId: Int,
    @DrawableRes iconResId: Int,
    subtitleText: String,
    subtitleErrorText: String,
    onClick: () -> Unit
) {
    // Both icons pass a null contentDescription, leaving the title and subtitle as the only spoken
    // text.
    CoralTitledText(
        modifier = Modifier.padding(horizontal = CoralTheme.dimens.l),
        title = stringResource(id = titleResId),
        leadIn = {
            Icon(
                painter = painterResource(id = iconResId),
                contentDescription = null,
                tint = CoralTheme.colors.contentForegroundColorNeutralPrimary
            )
        },
        trailIn = {
            Icon(
                painter = painterResource(id = R.drawable.ic_arrow_right),
                contentDescription = null
            )
        },
        subtitle = {
            // An empty subtitle shows the error line instead
            if (subtitleText.isEmpty()) {
                Row(
                    modifier = Modifier.padding(top = CoralTheme.dimens.xs),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The icon uses the same negative tint as the text so both read as one error
                    // marker.
                    Icon(
                        painter = painterResource(id = R.drawable.ic_app_info),
                        contentDescription = null,
                        modifier = Modifier.size(CoralTheme.dimens.l),
                        tint = CoralTheme.colors.actionForegroundColorNegativeNormal
                    )
                    // The error text is lowercased before display, so any capitalisation from the
                    // caller is dropped; Kotlin's lowercase() ignores the device locale.
                    Text(
                        modifier = Modifier.padding(start = CoralTheme.dimens.xs),
                        text = subtitleErrorText.lowercase(),
                        color = CoralTheme.colors.actionForegroundColorNegativeNormal,
                        style = CoralTheme.typography.bodySm
                    )
                }
            } else {
                Text(
                    text = subtitleText,
                    color = CoralTheme.colors.contentForegroundColorNeutralSecondary,
                    style = CoralTheme.typography.bodySm
                )
            }
        },
        onAction = onClick
    )
    // The divider sits outside the padded row, so it spans the full width, and every item adds
    // one, including the last.
    CoralHorizontalDivider()
}
