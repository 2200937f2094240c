/*
 * Exposes one shared composable lambda that renders ProductListPlaceholders for product details.
 */
package ru.garrorel.cc3.presentation.base.composables.screens.placeholders

import androidx.compose.runtime.Composable

object ProductDetailsPlaceholdersSingletons {
    val productDetailsPlaceholders: @Composable () -> Unit = { ProductListPlaceholders() }
}
