/*
 * Reads and overrides the app's locale. getSystemLocale takes the first locale from the
 * configuration of the context that ContextCompat builds for the app language, and setSystemLocale
 * applies a single-locale list as the per-app locale through AppCompatDelegate.
 */
package ru.garrorel.cc3.data.platform

import android.content.Context
import android.os.LocaleList
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import androidx.core.os.ConfigurationCompat
import androidx.core.os.LocaleListCompat
import org.koin.core.annotation.Single
import java.util.Locale

@Single
class LocaleManager(
    private val context: Context
) {

    fun getSystemLocale(): Locale {
        val sysContext = ContextCompat.getContextForLanguage(context)
        // A first locale with an empty language, or no locale at all, falls back to the JVM
        // default.
        return ConfigurationCompat.getLocales(sysContext.resources.configuration).get(0)
            ?.takeIf {
                it.language.isNullOrEmpty().not()
            } ?: Locale.getDefault()
    }

    fun setSystemLocale(locale: Locale) {
        AppCompatDelegate.setApplicationLocales(
            LocaleListCompat.wrap(LocaleList(locale))
        )
    }
}
