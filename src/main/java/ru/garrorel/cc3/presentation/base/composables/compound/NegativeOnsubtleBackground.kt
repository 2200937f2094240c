/*
 * Reads the theme's negative on-subtle background colour through a composable invoke, callable
 * only inside this file.
 */
package ru.garrorel.cc3.presentation.base.composables.compound

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

import ru.garrorel.cc3.presentation.uikit.theme.CoralTheme

// Negative type
private object NegativeOnsubtleBackground {
    @Composable
    operator fun invoke(): Color = CoralTheme.colors.contentBackgroundColorNegativeOnsubtle
}
