/*
 * Gives composables the current theme values by reading composition locals, so every getter can
 * only be called during composition.
 */
package ru.garrorel.cc3.presentation.uikit.theme

import androidx.compose.runtime.Composable

object CoralTheme {
    val colors: CoralColors
        @Composable get() = LocalColors.current
    val dimens: CoralDimens
        @Composable get() = LocalDimens.current
    val typography: CoralTypography
        @Composable get() = LocalTypography.current
    val shapes: CoralShapes
        @Composable get() = LocalShapes.current
}
