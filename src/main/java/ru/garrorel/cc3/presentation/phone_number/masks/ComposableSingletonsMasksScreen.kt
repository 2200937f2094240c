/*
 * Holds composable lambdas: a lazy-list spacer sized by the theme's small dimension, and a preview
 * that renders Root with four mock countries and ignores intents. Most mock entries use the flag
 * of a different country code, and the first has an overlong name.
 */
package ru.garrorel.cc3.presentation.phone_number.masks

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.github.dorvoria.drawable.Flags

import ru.garrorel.cc3.presentation.uikit.theme.CoralTheme

/**
 * Each lambda is created once, when the object is initialized, and is shared by every caller.
 */
object ComposableSingletonsMasksScreen {
    /**
     * Lazy list item holding a small vertical spacer.
     */
    internal val lambda206675742: @Composable (LazyItemScope.() -> Unit) = {
        Spacer(modifier = Modifier.height(CoralTheme.dimens.s))
    }

    /**
     * Renders Root with mock countries and a no-op intent handler.
     */
    internal val lambda720210219: @Composable (() -> Unit) = {
        val mockState = State(
            listOf(
                State.CountryViewObject("AX", Flags.get("AX"), "Боливияaaaaaa aaaaaaaaaa  sdddddddd", "+3333"),
                State.CountryViewObject("AD", Flags.get("AU"), "Боливия", "+3"),
                State.CountryViewObject("AF", Flags.get("BE"), "Боливия", "+333"),
                State.CountryViewObject("AG", Flags.get("HU"), "Боливия", "+34"),
            ),
        )

        Root(mockState) {}
    }
}
