/*
 * Holds a badge's text together with its text and background colors.
 */
package ru.garrorel.cc3.presentation.base.composables.compound

import androidx.compose.ui.graphics.Color

data class BadgeViewObject(
    val text: String,
    val textColor: Color,
    val backgroundColor: Color,
)
