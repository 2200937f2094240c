/*
 * Layout defaults: 10 dp vertical padding and a 0.35 image size fraction.
 */
package ru.garrorel.cc3.presentation.uikit.theme

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

data class TransferAccount(
    val verticalPadding: Dp = 10.dp,
    val imageSizeFraction: Float = 0.35f,
)
