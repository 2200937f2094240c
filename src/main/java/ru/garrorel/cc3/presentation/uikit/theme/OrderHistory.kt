/*
 * Holds two plain Float weights: 0.3 for table titles and 0.5 for values.
 */
package ru.garrorel.cc3.presentation.uikit.theme

data class OrderHistory(
    val tableTitleWeight: Float = 0.3f,
    val tableValueWeight: Float = 0.5f,
)
