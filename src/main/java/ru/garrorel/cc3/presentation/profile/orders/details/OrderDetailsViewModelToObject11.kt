/*
 * Holds a file-private composable lambda that returns the info on-subtle content background color
 * from CoralTheme, so it must be invoked inside composition.
 */
package ru.garrorel.cc3.presentation.profile.orders.details

import androidx.compose.runtime.Composable

import ru.garrorel.cc3.presentation.uikit.theme.CoralTheme

private val toObject11 = @Composable {
    CoralTheme.colors.contentBackgroundColorInfoOnsubtle
}
