/*
 * Holds two Dp sizes and an image size fraction, each with a default overridable per instance.
 */
package ru.garrorel.cc3.presentation.uikit.theme

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

data class Registration(
    val consultantAvatarSize: Dp = 56.dp,
    val bottomContentSpace: Dp = 64.dp,
    val imageSizeFraction: Float = 0.35f,
)
