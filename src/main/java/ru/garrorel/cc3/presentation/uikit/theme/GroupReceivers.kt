/*
 * Immutable, Compose-stable settings defaulting to a 40 dp searchHeight and a disableAlpha of 0.5.
 */
package ru.garrorel.cc3.presentation.uikit.theme

import androidx.compose.runtime.Stable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Stable
data class GroupReceivers(
    val searchHeight: Dp = 40.dp,
    val disableAlpha: Float = 0.5f,
)
