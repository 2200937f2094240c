/*
 * Lays an input string over a mask so that each PLACEHOLDER position receives the next typed
 * character. The output is cut right after the last filled placeholder, and the offset mapping
 * keeps the cursor in step between the raw and the masked text.
 */
package ru.garrorel.cc3.presentation.base.composables.simple.textfields

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation
import kotlin.math.abs

class MaskVisualTransformation(private val mask: String) : VisualTransformation {
    /**
     * These are the mask positions, in order, that input characters fill.
     */
    private val placeholderIndices = mask.indices.filter { mask[it] == PLACEHOLDER }

    private fun offsetTranslator() = object : OffsetMapping {
        override fun originalToTransformed(offset: Int): Int {
            // Example with mask "##-##": offset 3 takes positions [0,1,3], so the result is 3+1=4.
            // Offset 0 gives 0.
            return placeholderIndices.take(offset).lastOrNull()?.plus(1) ?: 0
        }

        override fun transformedToOriginal(offset: Int): Int {
            // The placeholders in the first offset mask characters are counted. For "##-##",
            // offset 4 gives 3.
            return mask.take(abs(offset)).count { it == PLACEHOLDER }
        }
    }

    override fun filter(text: AnnotatedString): TransformedText {
        val indexMap = mutableMapOf<Int, Char>()
        // zip stops at the shorter list, so any input longer than the placeholder count is
        // dropped.
        placeholderIndices.zip(text.toList()) { key, value -> indexMap[key] = value }
        // For "123" the map is {0:'1',1:'2',3:'3'}, so take(4) yields "12-3". Empty input yields
        // "".
        val formatted = mask.take(indexMap.keys.maxOrNull()?.plus(1) ?: 0)
            .mapIndexed { i, c -> indexMap[i] ?: c }
            .joinToString("")
        return TransformedText(AnnotatedString(formatted), offsetTranslator())
    }

    companion object {
        // Mask position that is filled with an input character
        const val PLACEHOLDER = '#'
    }
}
