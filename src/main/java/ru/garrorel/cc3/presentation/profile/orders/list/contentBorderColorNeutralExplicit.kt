/*
 * Exposes the neutral explicit content border color through a composable lambda that reads
 * CoralTheme.colors each time it runs.
 */
package ru.garrorel.cc3.presentation.profile.orders.list

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import ru.garrorel.cc3.presentation.uikit.theme.CoralTheme

internal val contentBorderColorNeutralExplicit: @Composable () -> Color =
    { CoralTheme.colors.contentBorderColorNeutralExplicit }
