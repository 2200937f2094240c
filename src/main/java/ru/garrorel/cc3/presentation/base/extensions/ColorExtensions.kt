package ru.garrorel.cc3.presentation.base.extensions

import androidx.compose.ui.graphics.Color

/**
 * Parses a colour string from the backend such as "#RRGGBB" or "#AARRGGBB".
 */
fun String.toColor(): Color = Color(android.graphics.Color.parseColor(this))
