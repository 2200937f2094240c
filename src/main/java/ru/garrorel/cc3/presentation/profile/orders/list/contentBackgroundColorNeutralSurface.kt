/*
 * Provides the neutral surface content background color through a composable lambda that looks it
 * up in CoralTheme.colors each call.
 */
package ru.garrorel.cc3.presentation.profile.orders.list

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import ru.garrorel.cc3.presentation.uikit.theme.CoralTheme

internal val contentBackgroundColorNeutralSurface: @Composable () -> Color =
    { CoralTheme.colors.contentBackgroundColorNeutralSurface }
