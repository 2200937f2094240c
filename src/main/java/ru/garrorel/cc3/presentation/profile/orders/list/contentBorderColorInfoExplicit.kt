/*
 * Wraps the info explicit content border color in a composable lambda that returns
 * CoralTheme.colors' current value on each call.
 */
package ru.garrorel.cc3.presentation.profile.orders.list

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import ru.garrorel.cc3.presentation.uikit.theme.CoralTheme

internal val contentBorderColorInfoExplicit: @Composable () -> Color =
    { CoralTheme.colors.contentBorderColorInfoExplicit }
