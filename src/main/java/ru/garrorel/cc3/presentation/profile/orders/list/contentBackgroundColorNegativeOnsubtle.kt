/*
 * Supplies the negative onsubtle content background color as a composable lambda, so it can only
 * be invoked during composition.
 */
package ru.garrorel.cc3.presentation.profile.orders.list

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import ru.garrorel.cc3.presentation.uikit.theme.CoralTheme

internal val contentBackgroundColorNegativeOnsubtle: @Composable () -> Color =
    { CoralTheme.colors.contentBackgroundColorNegativeOnsubtle }
