/*
 * Holds two map sizes in Dp; the cluster default of 36 doubles the element's 18.
 */
package ru.garrorel.cc3.presentation.uikit.theme

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

data class SalesOffices(
    val mapClusterSize: Dp = 36.dp,
    val mapElementSize: Dp = 18.dp,
)
