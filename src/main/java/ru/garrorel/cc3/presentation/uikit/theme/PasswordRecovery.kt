/*
 * Holds a 100 dp image top padding and a unitless 0.3 image size fraction.
 */
package ru.garrorel.cc3.presentation.uikit.theme

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

data class PasswordRecovery(
    val imageTopPadding: Dp = 100.dp,
    val imageSizeFraction: Float = 0.3f,
)
