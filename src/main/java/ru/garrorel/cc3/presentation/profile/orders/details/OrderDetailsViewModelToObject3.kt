/*
 * Holds a file-private composable lambda returning CoralTheme's positive on-subtle content
 * background color when invoked within composition.
 */
package ru.garrorel.cc3.presentation.profile.orders.details

import androidx.compose.runtime.Composable

import ru.garrorel.cc3.presentation.uikit.theme.CoralTheme

private val toObject3 = @Composable {
    CoralTheme.colors.contentBackgroundColorPositiveOnsubtle
}
