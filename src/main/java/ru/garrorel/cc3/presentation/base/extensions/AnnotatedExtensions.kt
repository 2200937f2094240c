/*
 * Walks the regex matches left to right, copying plain text between them and wrapping each tagged
 * body in its annotation.
 */
package ru.garrorel.cc3.presentation.base.extensions

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withLink
import androidx.compose.ui.text.withStyle
import ru.garrorel.cc3.presentation.base.utils.Annotation

/**
 * Group 1 is the tag name; \1 forces the closing tag to match it, the lazy body stops at the first
 * close, and DOT_MATCHES_ALL spans line breaks.
 */
private val TAG_REGEX = Regex("<([A-Za-z0-9_]+)>(.*?)</\\1>", RegexOption.DOT_MATCHES_ALL)

/**
 * Builds styled text from a string that marks spans as `<tag>text</tag>` (in strings.xml written
 * as `&lt;tag&gt;text&lt;/tag&gt;`). Each pair gives a tag its annotation: a Style only styles the
 * span, a Link styles it and calls onClick when tapped. The tags themselves are dropped; a tag
 * with no pair keeps its text unstyled.
 */
fun String.toAnnotated(vararg annotations: Pair<String, Annotation>): AnnotatedString {
    // A repeated tag keeps its last annotation, as toMap overwrites.
    val byTag = annotations.toMap()
    return buildAnnotatedString {
        var start = 0
        TAG_REGEX.findAll(this@toAnnotated).forEach { match ->
            append(this@toAnnotated.substring(start, match.range.first))
            val (tag, text) = match.destructured
            when (val annotation = byTag[tag]) {
                is Annotation.Style -> withStyle(annotation.style) { append(text) }
                is Annotation.Link -> withLink(
                    LinkAnnotation.Clickable(
                        tag = tag,
                        styles = TextLinkStyles(style = annotation.style),
                        linkInteractionListener = { annotation.onClick() },
                    ),
                ) { append(text) }
                null -> append(text)
            }
            // Example: in "a <b>x</b> c" the match covers 2..9, so start becomes 10 and the tail "
            // c" is appended.
            start = match.range.last + 1
        }
        // With no matches the whole string is appended unstyled.
        append(this@toAnnotated.substring(start))
    }
}
