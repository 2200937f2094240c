/*
 * Holds a file-private composable lambda returning CoralTheme's neutral explicit border color from
 * the currently provided theme.
 */
package ru.garrorel.cc3.presentation.profile.orders.details

import androidx.compose.runtime.Composable

import ru.garrorel.cc3.presentation.uikit.theme.CoralTheme

private val toObject8 = @Composable {
    CoralTheme.colors.contentBorderColorNeutralExplicit
}
