/*
 * Holds dp sizes for a categories loading layout as one immutable value, where copy() overrides
 * single defaults.
 */
package ru.garrorel.cc3.presentation.uikit.theme

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

data class Categories(
    val loadingTitleWidth: Dp = 120.dp,
    val loadingSearchPaddingStart: Dp = 64.dp,
    val loadingSearchHeight: Dp = 36.dp,
    val loadingCategoryHeight: Dp = 56.dp,
)
