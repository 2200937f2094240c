/*
 * Holds a file-private composable lambda returning CoralTheme's negative explicit border color
 * from the theme active at the call site.
 */
package ru.garrorel.cc3.presentation.profile.orders.details

import androidx.compose.runtime.Composable

import ru.garrorel.cc3.presentation.uikit.theme.CoralTheme

private val toObject6 = @Composable {
    CoralTheme.colors.contentBorderColorNegativeExplicit
}
