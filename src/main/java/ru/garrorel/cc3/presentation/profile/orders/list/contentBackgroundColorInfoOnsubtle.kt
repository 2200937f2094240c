/*
 * Wraps the theme's info onsubtle content background color in a composable lambda that re-reads
 * CoralTheme.colors when called.
 */
package ru.garrorel.cc3.presentation.profile.orders.list

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import ru.garrorel.cc3.presentation.uikit.theme.CoralTheme

internal val contentBackgroundColorInfoOnsubtle: @Composable () -> Color =
    { CoralTheme.colors.contentBackgroundColorInfoOnsubtle }
