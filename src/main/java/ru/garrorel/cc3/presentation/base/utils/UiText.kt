/*
 * Defers turning text into a String until it is needed, either inside composition or with a
 * Context, for a literal, a string resource with format arguments, or a plurals resource with a
 * count. Both asString variants pick the branch and then apply the instance's stored modification.
 * The modify method replaces that modification in place and returns the same object.
 */
package ru.garrorel.cc3.presentation.base.utils

import android.content.Context
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import ru.garrorel.cc3.presentation.resources.R

/**
 * Sealed class [UiText] wraps plain strings and string resources, such as R.string.text_name,
 * so they can be passed around without Context and resolved later.
 * Supports formatted strings and plural units
 *
 */
sealed class UiText {

    class Dynamic(
        val value: String
    ) : UiText()

    class Resource(
        @StringRes val id: Int,
        vararg val arguments: @JvmSuppressWildcards Any
    ) : UiText()

    class Plurals(
        @PluralsRes val id: Int,
        val count: Int,
        vararg val arguments: @JvmSuppressWildcards Any
    ) : UiText()

    @Composable
    fun asString(): String = when (this) {
        is Dynamic -> value
        is Resource -> stringResource(id = id, formatArgs = *arguments)
        is Plurals -> pluralStringResource(id = id, count = count, formatArgs = *arguments)
    }.modification()

    fun asString(context: Context): String = when (this) {
        is Dynamic -> value
        is Resource -> context.getString(id, *arguments)
        is Plurals -> context.resources.getQuantityString(id, count, *arguments)
    }.modification()

    /**
     * Identity by default, and stored per instance, so a modify call also changes what isEmpty and
     * isNotEmpty see on that object.
     */
    private var modification: String.() -> String = { this }

    fun modify(modification: String.() -> String): UiText {
        this.modification = modification
        return this
    }

    @Composable
    fun isEmpty() = asString().isEmpty()

    @Composable
    fun isNotEmpty() = !isEmpty()

    /**
     * Skips the modification: Dynamic prints its raw value, and the others describe their id and
     * arguments.
     */
    override fun toString(): String = when (this) {
        is Dynamic -> value
        is Resource -> "Resource { id = $id, args = $arguments }"
        is Plurals -> "Plurals { id = $id, count = $count, args = $arguments }"
    }

    companion object {

        /**
         * Lets UiText("text") build a Dynamic.
         */
        operator fun invoke(text: String) = Dynamic(text)

        /**
         * Lets UiText(R.string.x, a, b) build a Resource by spreading the arguments back into the
         * vararg.
         */
        operator fun invoke(@StringRes id: Int, vararg arguments: Any) = Resource(id, *arguments)

        val EMPTY: UiText = UiText("")

        /**
         * This extension returns the shared EMPTY instance when the receiver is null.
         */
        fun UiText?.orEmpty(): UiText = this ?: EMPTY

        /**
         * Same as orEmpty on the value, in the UiText.orEmpty(value) form.
         */
        @JvmName("orEmptyOf")
        fun orEmpty(text: UiText?): UiText = text ?: EMPTY

        /**
         * Converts both values to strings before formatting them through the app_format_join_words
         * resource.
         */
        fun join(first: Any, second: Any) = UiText(
            R.string.app_format_join_words,
            first.toString(),
            second.toString()
        )
    }
}
