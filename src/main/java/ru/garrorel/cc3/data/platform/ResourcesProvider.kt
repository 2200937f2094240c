/*
 * Resolves string and string-array resources through ContextCompat.getContextForLanguage, so
 * lookups follow the app's chosen language.
 */
package ru.garrorel.cc3.data.platform

import android.content.Context

import androidx.annotation.ArrayRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat

import org.koin.core.annotation.Single

@Single
class ResourcesProvider(private val context: Context) {

    /**
     * List items are spread as format arguments, in order.
     */
    fun getString(@StringRes stringRes: Int, arguments: List<Any> = emptyList()): String =
        forLanguage(context).getString(stringRes, *arguments.toTypedArray())

    fun getStringArray(@ArrayRes arrayRes: Int): List<String> =
        forLanguage(context).resources.getStringArray(arrayRes).toList()

    private fun forLanguage(context: Context): Context =
        ContextCompat.getContextForLanguage(context)

}
