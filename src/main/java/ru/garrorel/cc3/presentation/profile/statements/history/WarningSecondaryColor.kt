/*
 * Exposes the theme's secondary warning foreground color as a composable lambda, read from
 * CoralTheme each time it is invoked.
 */
package ru.garrorel.cc3.presentation.profile.statements.history

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import ru.garrorel.cc3.presentation.uikit.theme.CoralTheme

internal val warningSecondaryColor: @Composable () -> Color = {
    CoralTheme.colors.contentForegroundColorWarningSecondary
}
