/*
 * Groups three UI constants with defaults; the aspect ratio 3f / 2f evaluates to 1.5.
 */
package ru.garrorel.cc3.presentation.uikit.theme

data class ProductDetails(
    val extendedBlockFadeInitialAlpha: Float = 0.6f,
    val infoBlockMaxLines: Int = 3,
    val picturesAspectRatio: Float = 3f / 2f,
)
