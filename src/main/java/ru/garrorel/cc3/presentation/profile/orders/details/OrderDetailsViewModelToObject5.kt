/*
 * Holds a file-private composable lambda returning CoralTheme's negative on-subtle content
 * background color when called during composition.
 */
package ru.garrorel.cc3.presentation.profile.orders.details

import androidx.compose.runtime.Composable

import ru.garrorel.cc3.presentation.uikit.theme.CoralTheme

private val toObject5 = @Composable {
    CoralTheme.colors.contentBackgroundColorNegativeOnsubtle
}
