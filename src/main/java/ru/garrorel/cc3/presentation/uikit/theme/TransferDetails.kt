/*
 * Holds a single layout value, an image size fraction defaulting to 0.25.
 */
package ru.garrorel.cc3.presentation.uikit.theme

data class TransferDetails(
    val imageSizeFraction: Float = 0.25f,
)
