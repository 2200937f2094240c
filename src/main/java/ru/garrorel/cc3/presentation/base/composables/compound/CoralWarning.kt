/*
 * Lays out the banner as one vertically centered row of a fixed-size icon and the caller's text,
 * spaced by the theme's medium dimension.
 */
package ru.garrorel.cc3.presentation.base.composables.compound

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import ru.garrorel.cc3.presentation.resources.R
import ru.garrorel.cc3.presentation.uikit.theme.CoralTheme

/**
 * Warning banner: an attention icon and the given text on the warning background.
 */
@Composable
fun CoralWarning(
    text: @Composable () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Background is applied before padding, so the colour fills the padded area as well.
    Row(
        modifier = modifier
            .background(
                color = CoralTheme.colors.contentBackgroundColorWarningOnsubtle,
                shape = CoralTheme.shapes.roundedXl,
            )
            .padding(CoralTheme.dimens.l),
        horizontalArrangement = Arrangement.spacedBy(CoralTheme.dimens.m),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon is decorative: a null contentDescription keeps it out of accessibility
        // services.
        Icon(
            painter = painterResource(R.drawable.ic_app_attention),
            contentDescription = null,
            tint = CoralTheme.colors.contentForegroundColorWarningSecondary,
            modifier = Modifier.size(CoralTheme.dimens.xl),
        )
        // Text inside text picks up the warning colour from LocalContentColor unless it sets its
        // own colour.
        CompositionLocalProvider(LocalContentColor provides CoralTheme.colors.contentForegroundColorWarningPrimary) {
            // ProvideTextStyle merges bodySm into the current text style and then composes text.
            ProvideTextStyle(CoralTheme.typography.bodySm, text)
        }
    }
}
