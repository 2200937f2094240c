/*
 * Holds a file-private composable lambda returning CoralTheme's neutral surface content background
 * color when invoked within composition.
 */
package ru.garrorel.cc3.presentation.profile.orders.details

import androidx.compose.runtime.Composable

import ru.garrorel.cc3.presentation.uikit.theme.CoralTheme

private val toObject7 = @Composable {
    CoralTheme.colors.contentBackgroundColorNeutralSurface
}
