/*
 * Holds one Compose size, a 48 dp avatar, as an immutable value.
 */
package ru.garrorel.cc3.presentation.uikit.theme

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

data class MyConsultants(
    val avatarSize: Dp = 48.dp,
)
