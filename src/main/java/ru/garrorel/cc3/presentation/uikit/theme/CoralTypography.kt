/*
 * Holds the app's fixed Compose text styles as immutable properties of one shared object, so
 * screens reuse a single TextStyle per role. Every style uses interFontFamily and sets size,
 * weight, line height and decoration explicitly. Display and heading styles use W600, body styles
 * W400, and label and strikethrough styles W500. Nothing is computed at runtime, so editing a
 * value here changes every caller's text.
 */
package ru.garrorel.cc3.presentation.uikit.theme

import androidx.compose.runtime.Stable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.sp

/**
 * Marked stable for Compose, and every property is a read-only val holding an immutable TextStyle,
 * so that promise holds.
 */
@Stable
data object CoralTypography {
    /**
     * textDecoration is set to None rather than left at its null default. Merging this style over
     * one that underlines or strikes through therefore clears that decoration, and the same holds
     * for every non-strikethrough style below.
     */
    val displaySm = TextStyle(
        fontSize = 64.sp,
        fontWeight = FontWeight.W600,
        fontFamily = interFontFamily,
        lineHeight = 72.sp,
        textDecoration = TextDecoration.None
    )
    val displayXs = TextStyle(
        fontSize = 48.sp,
        fontWeight = FontWeight.W600,
        fontFamily = interFontFamily,
        lineHeight = 64.sp,
        textDecoration = TextDecoration.None
    )
    /**
     * Line height equals font size here (88 sp on 88 sp), so wrapped lines get no extra leading,
     * unlike the other display sizes.
     */
    val displayXl = TextStyle(
        fontSize = 88.sp,
        fontWeight = FontWeight.W600,
        fontFamily = interFontFamily,
        lineHeight = 88.sp,
        textDecoration = TextDecoration.None
    )
    /**
     * Same size, weight and line height as headingXl (40 sp on 48 sp, W600), but changing one does
     * not change the other.
     */
    val displayXxs = TextStyle(
        fontSize = 40.sp,
        fontWeight = FontWeight.W600,
        fontFamily = interFontFamily,
        lineHeight = 48.sp,
        textDecoration = TextDecoration.None
    )
    /**
     * Each heading's line height is its font size plus 8 sp, for example 40 to 48 here and 20 to
     * 28 for headingXxs.
     */
    val headingXl = TextStyle(
        fontSize = 40.sp,
        fontWeight = FontWeight.W600,
        fontFamily = interFontFamily,
        lineHeight = 48.sp,
        textDecoration = TextDecoration.None
    )
    val headingLg = TextStyle(
        fontSize = 36.sp,
        fontWeight = FontWeight.W600,
        fontFamily = interFontFamily,
        lineHeight = 44.sp,
        textDecoration = TextDecoration.None
    )
    val headingMd = TextStyle(
        fontSize = 32.sp,
        fontWeight = FontWeight.W600,
        fontFamily = interFontFamily,
        lineHeight = 40.sp,
        textDecoration = TextDecoration.None
    )
    val headingSm = TextStyle(
        fontSize = 28.sp,
        fontWeight = FontWeight.W600,
        fontFamily = interFontFamily,
        lineHeight = 36.sp,
        textDecoration = TextDecoration.None
    )
    val headingXs = TextStyle(
        fontSize = 24.sp,
        fontWeight = FontWeight.W600,
        fontFamily = interFontFamily,
        lineHeight = 32.sp,
        textDecoration = TextDecoration.None
    )
    val headingXxs = TextStyle(
        fontSize = 20.sp,
        fontWeight = FontWeight.W600,
        fontFamily = interFontFamily,
        lineHeight = 28.sp,
        textDecoration = TextDecoration.None
    )
    val bodyMd = TextStyle(
        fontSize = 16.sp,
        fontWeight = FontWeight.W400,
        fontFamily = interFontFamily,
        lineHeight = 24.sp,
        textDecoration = TextDecoration.None
    )
    val bodySm = TextStyle(
        fontSize = 14.sp,
        fontWeight = FontWeight.W400,
        fontFamily = interFontFamily,
        lineHeight = 20.sp,
        textDecoration = TextDecoration.None
    )
    /**
     * Keeps bodySm's 20 sp line height while dropping to 13 sp, so the leading grows from 6 to 7
     * sp.
     */
    val bodyXs = TextStyle(
        fontSize = 13.sp,
        fontWeight = FontWeight.W400,
        fontFamily = interFontFamily,
        lineHeight = 20.sp,
        textDecoration = TextDecoration.None
    )
    val bodyLg = TextStyle(
        fontSize = 18.sp,
        fontWeight = FontWeight.W400,
        fontFamily = interFontFamily,
        lineHeight = 28.sp,
        textDecoration = TextDecoration.None
    )
    /**
     * Labels are tighter than body text of equal size: 16 sp gets a 20 sp line height here,
     * against 24 sp in bodyMd.
     */
    val labelMd = TextStyle(
        fontSize = 16.sp,
        fontWeight = FontWeight.W500,
        fontFamily = interFontFamily,
        lineHeight = 20.sp,
        textDecoration = TextDecoration.None
    )
    val labelSm = TextStyle(
        fontSize = 14.sp,
        fontWeight = FontWeight.W500,
        fontFamily = interFontFamily,
        lineHeight = 16.sp,
        textDecoration = TextDecoration.None
    )
    val labelLg = TextStyle(
        fontSize = 18.sp,
        fontWeight = FontWeight.W500,
        fontFamily = interFontFamily,
        lineHeight = 24.sp,
        textDecoration = TextDecoration.None
    )
    /**
     * labelXs and labelXxs share a 16 sp line height, so switching between them changes glyph size
     * but not row height.
     */
    val labelXs = TextStyle(
        fontSize = 13.sp,
        fontWeight = FontWeight.W500,
        fontFamily = interFontFamily,
        lineHeight = 16.sp,
        textDecoration = TextDecoration.None
    )
    val labelXxs = TextStyle(
        fontSize = 12.sp,
        fontWeight = FontWeight.W500,
        fontFamily = interFontFamily,
        lineHeight = 16.sp,
        textDecoration = TextDecoration.None
    )
    /**
     * Each strikethrough style repeats the label style with the same suffix (here labelLg's 18 sp,
     * W500, 24 sp) and only changes the decoration to LineThrough, so size edits must be made in
     * both places.
     */
    val strikethroughLg = TextStyle(
        fontSize = 18.sp,
        fontWeight = FontWeight.W500,
        fontFamily = interFontFamily,
        lineHeight = 24.sp,
        textDecoration = TextDecoration.LineThrough
    )
    val strikethroughMd = TextStyle(
        fontSize = 16.sp,
        fontWeight = FontWeight.W500,
        fontFamily = interFontFamily,
        lineHeight = 20.sp,
        textDecoration = TextDecoration.LineThrough
    )
    val strikethroughSm = TextStyle(
        fontSize = 14.sp,
        fontWeight = FontWeight.W500,
        fontFamily = interFontFamily,
        lineHeight = 16.sp,
        textDecoration = TextDecoration.LineThrough
    )
    val strikethroughXs = TextStyle(
        fontSize = 13.sp,
        fontWeight = FontWeight.W500,
        fontFamily = interFontFamily,
        lineHeight = 16.sp,
        textDecoration = TextDecoration.LineThrough
    )
    val strikethroughXxs = TextStyle(
        fontSize = 12.sp,
        fontWeight = FontWeight.W500,
        fontFamily = interFontFamily,
        lineHeight = 16.sp,
        textDecoration = TextDecoration.LineThrough
    )
}
