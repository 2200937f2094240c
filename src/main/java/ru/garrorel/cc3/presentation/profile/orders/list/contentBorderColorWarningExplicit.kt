/*
 * Provides the warning explicit content border color as a composable lambda, looked up from
 * CoralTheme.colors on every invocation during composition.
 */
package ru.garrorel.cc3.presentation.profile.orders.list

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import ru.garrorel.cc3.presentation.uikit.theme.CoralTheme

internal val contentBorderColorWarningExplicit: @Composable () -> Color =
    { CoralTheme.colors.contentBorderColorWarningExplicit }
