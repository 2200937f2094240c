/*
 * Supplies the negative explicit content border color as a composable lambda, readable only from
 * inside a composable function.
 */
package ru.garrorel.cc3.presentation.profile.orders.list

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import ru.garrorel.cc3.presentation.uikit.theme.CoralTheme

internal val contentBorderColorNegativeExplicit: @Composable () -> Color =
    { CoralTheme.colors.contentBorderColorNegativeExplicit }
