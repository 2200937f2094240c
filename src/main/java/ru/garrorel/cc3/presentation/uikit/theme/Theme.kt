/*
 * Supplies color, dimension, typography and shape values to composables through static composition
 * locals. CoralTheme picks the dark or light color scheme from the darkTheme flag, which defaults
 * to the system setting, and provides it around content.
 */
package ru.garrorel.cc3.presentation.uikit.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf

/**
 * Each lambda default is used only when no CoralTheme provider sits above the reading composable.
 */
val LocalColors = staticCompositionLocalOf { CoralColors() }
val LocalDimens = staticCompositionLocalOf { CoralDimens() }
val LocalTypography = staticCompositionLocalOf { CoralTypography }
val LocalShapes = staticCompositionLocalOf { CoralShapes() }

@Composable
fun CoralTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit,
) {
    val colorScheme = if (darkTheme) darkColorScheme else lightColorScheme

    CompositionLocalProvider(
        LocalColors provides colorScheme,
        LocalDimens provides CoralDimens(),
        LocalTypography provides CoralTypography,
        LocalShapes provides CoralShapes(),
        content = content,
    )
}
