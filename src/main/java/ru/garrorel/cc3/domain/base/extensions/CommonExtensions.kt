/*
 * Builds a Locale from a region or language code and returns the name of that part in the
 * requested locale, with its first letter upper-cased by capitalize.
 */
package ru.garrorel.cc3.domain.base.extensions

import java.util.Locale

fun String.capitalize(): String {
    return replaceFirstChar {
        // titlecase() returns a String because some characters title-case to several, so the other
        // branch also yields a String; an empty receiver comes back unchanged.
        if (it.isLowerCase()) it.titlecase() else "$it"
    }
}

fun String.getDisplayCountry(locale: Locale): String {
    // Locale.Builder throws IllformedLocaleException for an ill-formed region code instead of
    // producing an empty name.
    return Locale.Builder()
        .setRegion(this)
        .build()
        .getDisplayCountry(locale)
        .capitalize()
}

fun String.getDisplayLanguage(locale: Locale): String {
    return Locale.Builder()
        .setLanguage(this)
        .build()
        .getDisplayLanguage(locale)
        .capitalize()
}
