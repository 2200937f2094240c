/*
 * Holds shared placeholder lambdas for a whole product list and for each grid item.
 */
package ru.garrorel.cc3.presentation.base.composables.screens.placeholders

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable

object ProductListPlaceholdersSingletons {
    val productListPlaceholders: @Composable () -> Unit = { ProductListPlaceholders() }
    /**
     * The index is ignored, so every slot draws the same Item.
     */
    val productListItem: @Composable LazyGridItemScope.(index: Int) -> Unit = { Item() }
}
