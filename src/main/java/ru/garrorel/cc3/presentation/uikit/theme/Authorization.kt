/*
 * Holds fixed top spacing in dp for authorization layout elements.
 */
package ru.garrorel.cc3.presentation.uikit.theme

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

data class Authorization(
    val titlePaddingTop: Dp = 48.dp,
    val loginTextFieldPaddingTop: Dp = 32.dp,
)
