/*
 * Holds a file-private composable lambda returning CoralTheme's warning on-subtle content
 * background color when called during composition.
 */
package ru.garrorel.cc3.presentation.profile.orders.details

import androidx.compose.runtime.Composable

import ru.garrorel.cc3.presentation.uikit.theme.CoralTheme

private val toObject9 = @Composable {
    CoralTheme.colors.contentBackgroundColorWarningOnsubtle
}
