/*
 * Holds a single image size fraction, defaulting to 0.3.
 */
package ru.garrorel.cc3.presentation.uikit.theme

data class SupportTicketResult(
    val imageSizeFraction: Float = 0.3f,
)
