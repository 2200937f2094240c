/*
 * Exposes the theme's positive normal action foreground color as a composable lambda, reading
 * CoralTheme.colors on every invocation.
 */
package ru.garrorel.cc3.presentation.profile.orders.list

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import ru.garrorel.cc3.presentation.uikit.theme.CoralTheme

internal val actionForegroundColorPositiveNormal: @Composable () -> Color =
    { CoralTheme.colors.actionForegroundColorPositiveNormal }
