/*
 * Bundles cart sizing values as one immutable value with overridable defaults.
 */
package ru.garrorel.cc3.presentation.uikit.theme

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

data class Cart(
    val productImageSize: Dp = 80.dp,
    val listPaddingTop: Dp = 68.dp,
)
