/*
 * Holds an unavailable alpha and three loading-title widths, defaulting to 0.6, 0.9 and 0.4.
 */
package ru.garrorel.cc3.presentation.uikit.theme

data class ProductList(
    val unavailableAlpha: Float = 0.5f,
    val loadingTitleWidthPercent1: Float = 0.6f,
    val loadingTitleWidthPercent2: Float = 0.9f,
    val loadingTitleWidthPercent3: Float = 0.4f,
)
