/*
 * Immutable, Compose-stable settings defaulting to a 48 dp emptyItemHeight and a flagScale of 2.5.
 */
package ru.garrorel.cc3.presentation.uikit.theme

import androidx.compose.runtime.Stable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Stable
data class Countries(
    val emptyItemHeight: Dp = 48.dp,
    val flagScale: Float = 2.5f,
)
