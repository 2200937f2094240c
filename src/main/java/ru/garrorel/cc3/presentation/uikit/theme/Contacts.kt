/*
 * Holds one avatar size for the theme, 24 dp by default.
 */
package ru.garrorel.cc3.presentation.uikit.theme

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

data class Contacts(
    val avatarSize: Dp = 24.dp,
)
