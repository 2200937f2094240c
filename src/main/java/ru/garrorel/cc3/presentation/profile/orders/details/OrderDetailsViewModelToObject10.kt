/*
 * Holds a file-private composable lambda that returns the warning explicit border color from
 * CoralTheme's current color set when called during composition.
 */
package ru.garrorel.cc3.presentation.profile.orders.details

import androidx.compose.runtime.Composable

import ru.garrorel.cc3.presentation.uikit.theme.CoralTheme

private val toObject10 = @Composable {
    CoralTheme.colors.contentBorderColorWarningExplicit
}
