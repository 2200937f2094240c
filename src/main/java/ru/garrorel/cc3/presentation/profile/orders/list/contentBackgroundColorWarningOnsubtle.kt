/*
 * Gives the warning onsubtle content background color as a composable lambda, evaluated fresh from
 * CoralTheme.colors whenever a composable calls it.
 */
package ru.garrorel.cc3.presentation.profile.orders.list

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import ru.garrorel.cc3.presentation.uikit.theme.CoralTheme

internal val contentBackgroundColorWarningOnsubtle: @Composable () -> Color =
    { CoralTheme.colors.contentBackgroundColorWarningOnsubtle }
