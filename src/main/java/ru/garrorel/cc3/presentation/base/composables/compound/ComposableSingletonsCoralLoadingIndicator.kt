/*
 * Holds one shared composable lambda that draws CoralLoadingIndicator with its default arguments,
 * so callers can reuse a single instance instead of building new ones.
 */
package ru.garrorel.cc3.presentation.base.composables.compound

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * Синглтоны для кастомных композаблов индикатора загрузки данных.
 */
internal object ComposableSingletonsCoralLoadingIndicatorKt {

    internal val `lambda$1248018057`: @Composable () -> Unit =
        composableLambdaInstance(1248018057, false, @Composable {
            CoralLoadingIndicator()
        }) as @Composable () -> Unit
}
