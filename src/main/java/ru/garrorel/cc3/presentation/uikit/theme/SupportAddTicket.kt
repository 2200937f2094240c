/*
 * Holds file and remove-button sizes in Dp, defaulting to 64 and 32.
 */
package ru.garrorel.cc3.presentation.uikit.theme

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

data class SupportAddTicket(
    val fileSize: Dp = 64.dp,
    val removeButtonSize: Dp = 32.dp,
)
