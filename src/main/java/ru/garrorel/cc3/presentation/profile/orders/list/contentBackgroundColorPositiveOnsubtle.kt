/*
 * Exposes the positive onsubtle content background color as a composable lambda; callers invoke it
 * inside composition to get the current value.
 */
package ru.garrorel.cc3.presentation.profile.orders.list

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import ru.garrorel.cc3.presentation.uikit.theme.CoralTheme

internal val contentBackgroundColorPositiveOnsubtle: @Composable () -> Color =
    { CoralTheme.colors.contentBackgroundColorPositiveOnsubtle }
