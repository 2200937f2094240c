/*
 * Shows an ID of up to seven characters as monospace characters with a space after each one. The
 * empty slots after the typed text are filled with underscore-and-space pairs drawn in the given
 * color.
 */
package ru.garrorel.cc3.presentation.base.composables.simple.textfields

import android.graphics.Typeface
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

class IdVisualTransformation(
    val color: Color
) : VisualTransformation {

    private val fontFamily = FontFamily(Typeface.MONOSPACE)

    private val idSpanStyle = SpanStyle(fontFamily = fontFamily)
    private val placeholderSpanStyle = SpanStyle(
        color = color,
        fontFamily = fontFamily
    )

    override fun filter(text: AnnotatedString): TransformedText {
        // For "123": idText is "1 2 3 " (6 chars), and 7 - 3 = 4 "_ " pairs add 8 more chars,
        // giving 14 in total.
        val placeholders = "$PLACEHOLDER$DELIMITER".repeat(ORIGINAL_MAX_COUNT - text.length)
        val placeholderText = AnnotatedString(text = placeholders, spanStyle = placeholderSpanStyle)
        val idText = AnnotatedString(
            text = text.map { "$it$DELIMITER" }.joinToString(separator = ""),
            spanStyle = idSpanStyle
        )

        val offsetTranslator = object : OffsetMapping {

            // Each original character takes two displayed characters. At seven characters, 7 * 2 =
            // 14 is capped to 13, which is just before the final space.
            override fun originalToTransformed(offset: Int) = (offset * 2).coerceAtMost(FORMATTED_MAX_COUNT)

            // Every displayed position maps back to the end of the original text.
            override fun transformedToOriginal(offset: Int): Int = text.length
        }

        return TransformedText(idText + placeholderText, offsetTranslator)
    }

    companion object {
        const val PLACEHOLDER = "_"
        const val DELIMITER = " "
        const val FORMATTED_MAX_COUNT = 13
        const val ORIGINAL_MAX_COUNT = 7
    }
}
