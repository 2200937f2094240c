/*
 * Reads the theme's warning secondary content foreground colour through a composable invoke,
 * callable only inside this file.
 */
package ru.garrorel.cc3.presentation.base.composables.compound

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

import ru.garrorel.cc3.presentation.uikit.theme.CoralTheme

private object WarningSecondaryForeground {
    @Composable
    operator fun invoke(): Color = CoralTheme.colors.contentForegroundColorWarningSecondary
}
