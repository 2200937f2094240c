/*
 * Keeps shared composable lambdas for the countries screen: a list-item spacer and a preview that
 * renders Root with sample State.
 */
package ru.garrorel.cc3.presentation.countries

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.github.dorvoria.drawable.Flags

import ru.garrorel.cc3.presentation.uikit.theme.CoralTheme

internal object ComposableSingletonsCountriesScreen {

    /**
     * Adds a vertical gap sized by the theme's s dimension; its LazyItemScope receiver lets it
     * serve as the content of a lazy list item.
     */
    val listTopSpacer: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(CoralTheme.dimens.s))
    }

    // Screen with a fixed sample list of countries and a no-op intent handler
    val rootPreview: @Composable () -> Unit = {
        Root(
            State(
                listOf(
                    State.CountryViewObject("BE", "Бельгия", Flags.get("BE")),
                    State.CountryViewObject("GB", "Великобритания", Flags.get("GB")),
                ),
                null
            ),
            {}
        )
    }
}
