/*
 * Groups the theme's shapes: a plain rectangle, a circle, and a scale of rounded-corner shapes
 * whose radius grows with the size suffix.
 */
package ru.garrorel.cc3.presentation.uikit.theme

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

data class CoralShapes(
    val rectangle: Shape = RectangleShape,
    val circle: Shape = CircleShape,
    val rounded2Xs: RoundedCornerShape = RoundedCornerShape(2.dp),
    val roundedXs: RoundedCornerShape = RoundedCornerShape(4.dp),
    val roundedSm: RoundedCornerShape = RoundedCornerShape(6.dp),
    val roundedMd: RoundedCornerShape = RoundedCornerShape(8.dp),
    val roundedLg: RoundedCornerShape = RoundedCornerShape(10.dp),
    val roundedXl: RoundedCornerShape = RoundedCornerShape(12.dp),
    val rounded2xl: RoundedCornerShape = RoundedCornerShape(16.dp),
)
