/*
 * Holds one avatar size in density-independent pixels, defaulting to 64 dp.
 */
package ru.garrorel.cc3.presentation.uikit.theme

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

data class ProfileEdit(
    val avatarSize: Dp = 64.dp,
)
