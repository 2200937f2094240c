/*
 * Models text annotations as either a span style alone or a styled span with a click handler.
 */
package ru.garrorel.cc3.presentation.base.utils

import androidx.compose.ui.text.SpanStyle

sealed class Annotation {

    data class Style(
        val style: SpanStyle
    ) : Annotation()

    data class Link(
        val style: SpanStyle,
        val onClick: () -> Unit
    ) : Annotation()

}
