/*
 * Describes how a status is shown: its text, background and foreground colors read inside
 * composition, and an optional icon.
 */
package ru.garrorel.cc3.presentation.base.composables.compound

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import ru.garrorel.cc3.presentation.base.utils.UiText

data class StatusViewObject(
    val text: UiText,
    val backgroundColor: @Composable () -> Color,
    val foregroundColor: @Composable () -> Color,
    val icon: Int? = null,
)
