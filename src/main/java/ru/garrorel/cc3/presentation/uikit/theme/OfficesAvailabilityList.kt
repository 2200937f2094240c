/*
 * Holds Dp sizes for a loading layout plus a plain Int count of loading elements, six by default.
 */
package ru.garrorel.cc3.presentation.uikit.theme

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

data class OfficesAvailabilityList(
    val loadingAppBarWidth: Dp = 220.dp,
    val loadingSearchHeight: Dp = 36.dp,
    val loadingItemHeight: Dp = 80.dp,
    val loadingElementsCount: Int = 6,
)
