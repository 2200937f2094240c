/*
 * Exposes one shared composable lambda that draws SectionsPlaceholders.
 */
package ru.garrorel.cc3.presentation.base.composables.screens.placeholders

import androidx.compose.runtime.Composable

object SectionsPlaceholdersSingletons {
    val sectionsPlaceholders: @Composable () -> Unit = { SectionsPlaceholders() }
}
