package ru.garrorel.cc3.presentation.uikit.theme

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import ru.garrorel.cc3.presentation.resources.R

/**
 * Inter in the three weights shipped as fonts; W600 styles resolve to the bold file.
 */
val interFontFamily = FontFamily(
    Font(R.font.inter_regular, FontWeight.Normal),
    Font(R.font.inter_medium, FontWeight.Medium),
    Font(R.font.inter_bold, FontWeight.Bold),
)
